package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.revwalk.filter.RevFilter;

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

    public final @Nullable ArchiveFile repo;

    private ObjectStore repository;

    public StoreReader reader;

    public CommitWalker revWalk;
    public RevObject[] sourceObjects;

    public RevCommit[] sourceCommits;

    public RevTree[] sourceTrees;
    public PackRequest treeFilter = TreeFilters.ALL;

    
    
    public Merger(ArchiveFile repo) {
        if (repo == null) {
            throw new NullPointerException(ErrorMessages.getInstance().nullPointerMessage);
        }
        this.repo = repo;
        repository = this.repo.getRepository();
        reader = repository.newReader();
        revWalk = new CommitWalker(reader);
    }

    
    
    
    
    
    
    public Merger(ObjectStore local) {
        this.repo = null;
        repository = local;
        reader = repository.newReader();
        revWalk = new CommitWalker(reader);
    }

    public RevCommit findMergeBase(RevCommit a, RevCommit b)
            throws IncorrectObjectTypeException, IOException {
        revWalk.reset();

        revWalk.setFilter(RevFilter.MERGE_BASE);
        revWalk.markStart(a);
        revWalk.markStart(b);

        RevCommit ret = revWalk.nextBase();
        if (ret == null)
            return null;

        AnyObjectId other = revWalk.nextBase();
        if (other != null)
            throw new NoMergeBaseException(
                    NoMergeBaseException.MergeBaseFailureReason.MULTIPLE_MERGE_BASES_NOT_SUPPORTED,
                    MessageFormat.format(
                            ErrorMessages.getInstance().mergeBaseMessage, a.name(), b.name(), ret.name(), other.name()));
        // ONE MERGE BASE CASE
        return ret;
    }

    public void resetRepository(ObjectStore newRepo) {
        revWalk.close();
        reader.close();
        repository.close();
        repository = newRepo;

        reader = repository.newReader();
        revWalk = new CommitWalker(reader);
    }

    public boolean merge(boolean flush, final AnyObjectId... refs)
            throws IOException {
        boolean ret;

        sourceObjects = new RevObject[refs.length];
        for (int i = 0; i < refs.length; i++)
            sourceObjects[i] = revWalk.lookupObject(refs[i]);

        sourceCommits = new RevCommit[sourceObjects.length];
        for (int i = 0; i < sourceObjects.length; i++)
            try {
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
            if (ret && flush)
                repository.flush();
        } finally {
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

    public void setTreeFilter(PackRequest filter) {
        treeFilter = filter != null ? filter : TreeFilters.ALL;
    }

    public TreeIterator createIterator(AnyObjectId treeId)
            throws IncorrectObjectTypeException, IOException {
        return new ObjectTreeIterator(null, reader, treeId);
    }

    public ObjectStore getRepository() {
        return repository;
    }

    public boolean mergeAndFlush(AnyObjectId... refs) throws IOException {
        return merge(true, refs);
    }

    public @Nullable ArchiveFile getRepoOrNull() {
        return repo;
    }

    public ArchiveFile requireRepo() {
        if (repo == null) {
            throw new NullPointerException(ErrorMessages.getInstance().nullPointerMessage);
        }
        return repo;
    }

}
