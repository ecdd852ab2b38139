/*
 * Applies a batch of ref updates by editing a RefTree and storing it as a new commit, then moves
 * one ref to that commit. execute filters out rejected commands, loadRefTree reads the current
 * tree from that ref, and processCommands checks every entry. commitUpdates then writes the
 * commit, and applyCommands moves the ref and copies the result to every entry. The fields hold
 * state between these steps, so loadRefTree must run before the others.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;

import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.lib.Repository;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.internal.storage.reftree.RefTree;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.transport.ReceiveCommand;

/**
 * Batch update that stores the refs in a {@link RefTree}, commits that tree
 * and moves a single ref to the new commit.
 */
public class RefTreeUpdater extends PushBatch {

    private final ReceiveContext receiveContext;

    /**
     * Set by loadRefTree and commitUpdates and read by the later steps, so one instance serves a
     * single execution at a time.
     */
    private Ref ref;
    private PersonIdent committer2;
    private RefTree refTree;
    private ObjectId oldCommitId;
    private ObjectId oldTreeId;
    private ObjectId newCommitId;

    public RefTreeUpdater(ReceiveContext receiveContext) {
        super(receiveContext);
        this.receiveContext = receiveContext;
    }

    /**
     * Returns false when the tree rejects the entries. When the written tree matches the old one,
     * every entry is marked OK and newCommitId stays unset, so processCommands skips moving the
     * ref.
     */
    private boolean commitUpdates(List<ReceiveCommandEntry> updateEntries) throws IOException {
        if (!refTree.apply(updateEntries)) {
            return false;
        }
        Repository repository = receiveContext.getRepository();
        try (ObjectWriter objectWriter = repository.newObjectWriter()) {
            CommitBuilder commitBuilder = new CommitBuilder();
            commitBuilder.setTreeId(refTree.writeTree(objectWriter));
            if (oldTreeId.equals(commitBuilder.getTreeId())) {
                // no change
                for (ReceiveCommandEntry receiveCommandEntry : updateEntries) {
                    receiveCommandEntry.setResult(ReceiveCommand.Result.OK);
                }
            } else {
                // A zero id means the ref had no commit, so the new commit has no parent.
                if (!oldCommitId.equals(ObjectId.zeroId())) {
                    commitBuilder.setParentId(oldCommitId);
                }

                // Uses the repository's default identity when none was set. The same identity is
                // later given to the inner ref update.
                committer2 = getCommitter();
                if (committer2 == null) {
                    committer2 = new PersonIdent(repository);
                }
                commitBuilder.setAuthor(committer2);
                commitBuilder.setCommitter(committer2);
                commitBuilder.setMessage(getRefLogMessage());

                newCommitId = objectWriter.insert(commitBuilder);
                objectWriter.flush();
            }
        }
        return true;
    }

    private void applyCommands(RevWalk commitGenerator, List<ReceiveCommandEntry> updateEntries) throws IOException {
        // One command moves the configured ref from the old commit to the new one, and its outcome
        // decides the result of every entry.
        ReceiveCommand refTreeCmd = new ReceiveCommand(oldCommitId, newCommitId, receiveContext.getRefName());
        runRefUpdate(commitGenerator, refTreeCmd);
        if (refTreeCmd.getResult() == ReceiveCommand.Result.OK) {
            for (ReceiveCommandEntry receiveCommandEntry : updateEntries) {
                receiveCommandEntry.setResult(ReceiveCommand.Result.OK);
            }
        } else {
            ReceiveCommandEntry.setResultForAll(updateEntries, refTreeCmd.getResult().name());
        }
    }

    private void runRefUpdate(RevWalk commitGenerator, ReceiveCommand receiveCommand) throws IOException {
        PushBatch bru = receiveContext.getRefDatabase().newBatchUpdate();
        // The inner update is forced, so it does not reject the move as a non-fast-forward.
        bru.setForceUpdate(true);
        bru.setPushCertificate(getPushCertificate());
        if (hasNoRefLogMessage()) {
            bru.clearRefLogMessage();
        } else {
            bru.setCommitter(committer2);
            bru.setRefLogIdentity(getRefLogMessage(), false);
        }
        bru.addCommand(receiveCommand);
        bru.execute(commitGenerator, TreeFilters.ALL);
    }

    public void loadRefTree(RevWalk commitGenerator) throws IOException {
        ref = receiveContext.getRefDatabase().exactRef(receiveContext.getRefName());
        // A missing or unborn ref starts from an empty tree. Its id is computed for type 2, which
        // is git's tree type, from zero bytes.
        if (ref == null || ref.getObjectId() == null) {
            oldCommitId = ObjectId.zeroId();
            try (ObjectWriter objectWriter = new ObjectWriter.UnsupportedObjectWriter()) {
                oldTreeId = objectWriter.computeId(2, new byte[0]);
            }
            refTree = RefTree.newEmptyTree();
        } else {
            RevCommit revCommit = commitGenerator.parseCommit(ref.getObjectId());
            oldCommitId = revCommit;
            oldTreeId = revCommit.getTree();
            refTree = RefTree.read(commitGenerator.getObjectReader(), revCommit.getTree());
        }
    }


    @Nullable
    public Ref findRef(ObjectReader objectReader, String refName) throws IOException {
        return refTree.exactRef(objectReader, refName);
    }

    /**
     * Any entry that already has a result, or that names a disallowed ref, stops the batch. All
     * entries are then passed to setResultForAll, so nothing is committed and no ref is moved.
     */
    public void processCommands(RevWalk commitGenerator, List<ReceiveCommandEntry> updateEntries) throws IOException {
        for (ReceiveCommandEntry receiveCommandEntry : updateEntries) {
            if (receiveCommandEntry.getResult() != ReceiveCommand.Result.NOT_ATTEMPTED) {
                ReceiveCommandEntry.setResultForAll(updateEntries, null);
                return;
            }
            if (!receiveContext.isAllowed(receiveCommandEntry.getRefName())) {
                receiveCommandEntry.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON,
                        MessageFormat.format(
                                ErrorMessages.getInstance().refNotAllowed,
                                receiveCommandEntry.getRefName()));
                ReceiveCommandEntry.setResultForAll(updateEntries, (String) null);
                return;
            }
        }

        // applyCommands runs only when a new commit was actually written.
        if (commitUpdates(updateEntries) && newCommitId != null) {
            applyCommands(commitGenerator, updateEntries);
        }
    }

    @Override
    public void execute(RevWalk commitGenerator, ProgressMonitor progressMonitor) throws IOException {
        // Unless forcing is the default, updates are reclassified by walking history and
        // non-fast-forward ones are rejected. In an atomic batch, one rejection aborts every
        // command.
        List<ReceiveCommandEntry> updateEntries = new ArrayList<>(getCommands().size());
        for (ReceiveCommand receiveCommand : getCommands()) {
            if (!isForceByDefault()) {
                if (receiveCommand.getType() == ReceiveCommand.Type.UPDATE) {
                    receiveCommand.updateType(commitGenerator);
                }
                if (receiveCommand.getType() == ReceiveCommand.Type.UPDATE_NONFASTFORWARD) {
                    receiveCommand.setResult(ReceiveCommand.Result.REJECTED_NONFASTFORWARD);
                    if (isAtomic()) {
                        ReceiveCommand.abort(getCommands());
                        return;
                    }
                    continue;
                }
            }
            updateEntries.add(new ReceiveCommandEntry(commitGenerator, receiveCommand));
        }
        // loadRefTree must run first because processCommands relies on refTree and the old ids.
        loadRefTree(commitGenerator);
        processCommands(commitGenerator, updateEntries);
    }

}
