/*
 * Abstract base for JGit merge strategies: it owns an ObjectInserter, a reader made from it and a
 * RevWalk over that reader, all shared with subclasses. merge resolves each ref into an object, a
 * commit where it is one, and a tree, stores these in the public source arrays, then calls the
 * subclass's mergeTrees and optionally flushes. findMergeBase walks two commits back to their
 * single common ancestor. resetRepository swaps in a new inserter and rebuilds the reader and walk
 * from it.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import org.eclipse.jgit.treewalk.AbstractTreeIterator;
import org.eclipse.jgit.treewalk.CanonicalTreeParser;
import org.eclipse.jgit.treewalk.filter.TreeFilter;

import java.io.IOException;
import java.text.MessageFormat;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.NoMergeBaseException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.revwalk.RevTree;

public abstract class Merger {

    public final @Nullable Repository repo;

    /**
     * Despite its name this holds the object inserter; reader and revWalk are always derived from
     * it, so replacing it means rebuilding both.
     */
    private ObjectInserter repository;

    public ObjectReader reader;

    public RevWalk revWalk;
    public RevObject[] sourceObjects;

    public RevCommit[] sourceCommits;

    public RevTree[] sourceTrees;
    public TreeFilter treeFilter = TreeFilter.ALL;

    
    
    public Merger(Repository repo) {
        if (repo == null) {
            throw new NullPointerException(ErrorMessages.getInstance().nullPointerMessage);
        }
        this.repo = repo;
        repository = this.repo.newObjectInserter();
        reader = repository.newReader();
        revWalk = new RevWalk(reader);
    }

    
    
    
    
    
    
    /**
     * With no Repository, repo stays null and requireRepo throws; this class's other methods use
     * only the inserter, reader and walk.
     */
    public Merger(ObjectInserter local) {
        this.repo = null;
        repository = local;
        reader = repository.newReader();
        revWalk = new RevWalk(reader);
    }

    public RevCommit findMergeBase(RevCommit a, RevCommit b)
            throws IncorrectObjectTypeException, IOException {
        // The walk is reused across calls, so earlier marks and filters must be cleared before new
        // start points are set.
        revWalk.reset();

        revWalk.setRevFilter(RevFilter.MERGE_BASE);
        revWalk.markStart(a);
        revWalk.markStart(b);

        RevCommit ret = revWalk.next();
        // Null means the two commits share no ancestor.
        if (ret == null)
            return null;

        // A second result means there are several merge bases, which is rejected rather than
        // resolved by choosing one.
        AnyObjectId other = revWalk.next();
        if (other != null)
            throw new NoMergeBaseException(
                    NoMergeBaseException.MergeBaseFailureReason.MULTIPLE_MERGE_BASES_NOT_SUPPORTED,
                    MessageFormat.format(
                            ErrorMessages.getInstance().mergeBaseMessage, a.name(), b.name(), ret.name(), other.name()));
        // ONE MERGE BASE CASE
        return ret;
    }

    public void resetRepository(ObjectInserter newRepo) {
        // Closes in dependency order: the walk, then the reader, then the inserter that both came
        // from.
        revWalk.close();
        reader.close();
        repository.close();
        repository = newRepo;

        reader = repository.newReader();
        revWalk = new RevWalk(reader);
    }

    public boolean merge(boolean flush, final AnyObjectId... refs)
            throws IOException {
        boolean ret;

        sourceObjects = new RevObject[refs.length];
        for (int i = 0; i < refs.length; i++)
            sourceObjects[i] = revWalk.parseAny(refs[i]);

        sourceCommits = new RevCommit[sourceObjects.length];
        for (int i = 0; i < sourceObjects.length; i++)
            try {
                // A ref naming a tree is not a commit, so its commit slot stays null while its
                // tree is still parsed below.
                sourceCommits[i] = revWalk.parseCommit(sourceObjects[i]);
            } catch (final IncorrectObjectTypeException err) {
                // the object is not a commit
                sourceCommits[i] = null;
            }

        sourceTrees = new RevTree[sourceObjects.length];
        for (int i = 0; i < sourceObjects.length; i++)
            sourceTrees[i] = revWalk.parseTree(sourceObjects[i]);

        try {
            ret = mergeTrees();
            // Inserted objects are written out only when the merge succeeded and the caller asked
            // to flush.
            if (ret && flush)
                repository.flush();
        } finally {
            // The inserter is closed only in flush mode, but the reader is closed after every
            // call, on success or failure, leaving reader and revWalk unusable until
            // resetRepository rebuilds them.
            if (flush) {
                repository.close();
            }
            reader.close();
        }

        return ret;
    }

    public abstract boolean mergeTrees() throws IOException;

    public abstract ObjectId getSourceId();

    public abstract ObjectId getTargetId();

    public void setTreeFilter(TreeFilter filter) {
        // Null restores the match-everything filter, so treeFilter is never null.
        treeFilter = filter != null ? filter : TreeFilter.ALL;
    }

    public AbstractTreeIterator createIterator(AnyObjectId treeId)
            throws IncorrectObjectTypeException, IOException {
        // A null parent means paths start at the tree root; entries are read through the shared
        // reader.
        return new CanonicalTreeParser(null, reader, treeId);
    }

    public ObjectInserter getRepository() {
        return repository;
    }

    public boolean mergeAndFlush(AnyObjectId... refs) throws IOException {
        return merge(true, refs);
    }

    public @Nullable Repository getRepoOrNull() {
        return repo;
    }

    public Repository requireRepo() {
        if (repo == null) {
            throw new NullPointerException(ErrorMessages.getInstance().nullPointerMessage);
        }
        return repo;
    }

}
