/*
 * Supplies blob contents and sizes for diffing from one of two places: an object store looked up
 * by blob id, or a working tree walked by path. Callers get an instance from ofReader or
 * ofWorkingTree and can hand an old and a new source to DiffBlobSource, which picks one by
 * DiffEntry side and forwards that side's path and id. The reader variant ignores the path and the
 * working-tree variant ignores the id. The working-tree variant keeps the last sought path and its
 * entry iterator as mutable state that later calls depend on.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.eclipse.jgit.diff.DiffEntry;
import org.eclipse.jgit.errors.LargeObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.treewalk.WorkingTreeIterator;

public abstract class BlobSource {
    
    public abstract LoadedObject openBlob(String path, ObjectId blobId) throws IOException;
    
    public abstract long getBlobSize(String path, ObjectId blobId) throws IOException;
    
    public static BlobSource ofReader(ObjectStore reader) {
        return new ReaderBlobSource(reader);
    }
    
    public static BlobSource ofWorkingTree(WorkingTreeIterator iterator) {
        return new WorkingTreeBlobSource(iterator);
    }
    
    
    public static class ReaderBlobSource extends BlobSource {
        
        private final ObjectStore reader;
        
        public ReaderBlobSource(ObjectStore reader) {
            this.reader = reader;
        }
        
        @Override
        public LoadedObject openBlob(String path, ObjectId blobId) throws IOException {
            // A missing object is not caught here, unlike in getBlobSize, so it reaches the caller
            // as an exception.
            return reader.open(blobId, 3);
        }
        
        @Override
        public long getBlobSize(String path, ObjectId blobId) throws IOException {
            try {
                return reader.getObjectSize(blobId, 3);
            } catch (MissingObjectException e) {
                // A missing object is reported as size zero rather than as an error, so a size of
                // 0 does not prove the blob exists.
                return 0L;
            }
        }
        
    }
    
    
    public static class WorkingTreeBlobSource extends BlobSource {
        
        private final TreeWalk treeWalk;
        private final WorkingTreeIterator iterator;
        /**
         * The path the walk was last positioned on; seekPath compares against it with equals and
         * skips repositioning when the same path is asked for twice in a row.
         */
        private String currentPath;
        
        /**
         * The entry selected by the most recent seekPath; a LoadedObject returned by openBlob
         * reads through this field later, so it sees a different entry once another path is
         * sought.
         */
        public WorkingTreeIterator entryIterator;
        
        public WorkingTreeBlobSource(WorkingTreeIterator iterator) {
            // The walk is built once and reused; seekPath resets it for each new path instead of
            // creating a new one.
            this.treeWalk = new TreeWalk(iterator.O〇0880hqhbf(), null);
            treeWalk.〇〇0hqhbf(true);
            this.iterator = iterator;
        }
        
        // Positions the tree walk on the given path unless it is already there
        private void seekPath(String path) throws IOException {
            if (!path.equals(currentPath)) {
                iterator.〇OO〇〇〇0hqhbf();
                iterator.OO〇800Oo8hqhbf(true);
                iterator.o〇8〇hqhbf(null, -1);
                treeWalk.OO880hqhbf();
                treeWalk.〇o0〇o0hqhbf(iterator);
                treeWalk.〇08Ohqhbf(PathFilters.forPath(path));
                currentPath = path;
                
                // If the walk yields no entry under the path filter, or the iterator lookup
                // returns null, the path is reported as a FileNotFoundException naming it.
                if (!treeWalk.o0hqhbf()) {
                    throw new FileNotFoundException(path);
                }
                
                entryIterator = treeWalk.O8〇hqhbf(0, WorkingTreeIterator.class);
                if (entryIterator == null) {
                    throw new FileNotFoundException(path);
                }
            }
        }
        
        @Override
        public LoadedObject openBlob(String path, ObjectId blobId) throws IOException {
            seekPath(path);
            
            // The size is captured once here, while the stream and type below are read from
            // entryIterator only when called, so open the stream before seeking another path to
            // keep them matching.
            var size = entryIterator.O8O〇hqhbf();
            return new LoadedObject() {
                @Override
                public ObjectContentStream openStream() throws MissingObjectException, IOException {
                    long s = size;
                    var in = entryIterator.〇8o00hqhbf();
                    var bufFile = new BufferedInputStream(in);
                    return new ObjectContentStream.Wrapped(
                        getType(),
                        s,
                        bufFile);
                }
                
                @Override
                public long getSize() {
                    return size;
                }
                
                @Override
                public byte[] getBytes() throws LargeObjectException {
                    // Whole-content loading is never offered for working-tree files; together with
                    // isLarge returning true, only openStream yields the contents.
                    throw new LargeObjectException();
                }
                
                @Override
                public int getType() {
                    return entryIterator.OO〇8hqhbf().〇Ohqhbf();
                }
                
                @Override
                public boolean isLarge() {
                    return true;
                }
            };
        }
        
        @Override
        public long getBlobSize(String path, ObjectId blobId) throws IOException {
            seekPath(path);
            return entryIterator.〇ohqhbf();
        }
        
    }
    
    public static final class DiffBlobSource {
        
        private final BlobSource oldSource;
        private final BlobSource newSource;
        
        public DiffBlobSource(BlobSource oldSource, BlobSource newSource) {
            this.oldSource = oldSource;
            this.newSource = newSource;
        }
        
        /**
         * Chooses the old or new source by side and passes that side's path and id from the entry;
         * any other side value throws IllegalArgumentException.
         */
        public long getBlobSize(DiffEntry.Side side, DiffEntry diff) throws IOException {
            switch (side) {
                case OLD:
                    return oldSource.getBlobSize(
                        diff.〇o0〇o0hqhbf, diff.OO〇8hqhbf.toObjectId());
                case NEW:
                    return newSource.getBlobSize(
                        diff.〇oOhqhbf, diff.oo0〇OO〇O8hqhbf.toObjectId());
                default:
                    throw new IllegalArgumentException();
            }
        }
        
        /**
         * Uses the same dispatch as getBlobSize and returns the chosen source's loaded object.
         */
        public LoadedObject openBlob(DiffEntry.Side side, DiffEntry diff) throws IOException {
            switch (side) {
                case OLD:
                    return oldSource.openBlob(
                        diff.〇o0〇o0hqhbf, diff.OO〇8hqhbf.toObjectId());
                case NEW:
                    return newSource.openBlob(
                        diff.〇oOhqhbf, diff.oo0〇OO〇O8hqhbf.toObjectId());
                default:
                    throw new IllegalArgumentException();
            }
        }
        
    }
    
}
