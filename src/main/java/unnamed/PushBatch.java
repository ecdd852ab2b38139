/*
 * Collects ReceiveCommands for one RefDatabase and applies them together when execute or
 * executeWithOptions is called. The setters configure force, reflog message, committer and push
 * certificate, and createRefUpdate turns those into a RefUpdate for each command. Execution first
 * waits for the pending tasks. It then runs deletions, and afterwards creations and updates,
 * checking each new name against the path hierarchy of the existing refs. Outcomes are not
 * returned: each command's result is set in place, and commands that already have a result are
 * left alone.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;

import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.lib.RefDatabase;

import java.io.IOException;
import java.text.MessageFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;
import org.eclipse.jgit.transport.PushCertificate;
import org.eclipse.jgit.transport.ReceiveCommand;

public class PushBatch {
    /**
     * Target of every RefUpdate this batch creates; also the source of the existing ref names used
     * for conflict checks.
     */
    private final RefDatabase repository;

    private final List<ReceiveCommand> commands;

    /**
     * Starts as whatever the database supports; if set true on a database that cannot do atomic
     * transactions, execution rejects every command.
     */
    private boolean atomic;

    private List<String> pushOptions;

    /**
     * Default wait that executeWithOptions allows the pending tasks before giving up.
     */
    public static final Duration timeout =
        Duration.ofSeconds(5);

    /**
     * Created lazily on the first addPendingTask; null means there is nothing to wait for.
     */
    private List<ClockSource> pendingTasks;

    private PushCertificate pushCertificate;

    private PersonIdent committer;

    private boolean forceUpdate;

    private boolean forceByDefault;

    private String refLogMessage;

    private boolean refLogAppend;

    public PushBatch(RefDatabase repository) {
        this.repository = repository;
        commands = new ArrayList<>();
        atomic = repository.performsAtomicTransactions();
    }

    /**
     * Zero ids never count as missing, because they stand for the absent side of a create or
     * delete. Only MissingObjectException means missing; any other IOException from parseAny
     * reaches the caller.
     */
    private static boolean isObjectMissing(RevWalk repository,
                                           ObjectId id) throws IOException {
        if (id.equals(ObjectId.zeroId())) {
            return false;
        }
        try {
            repository.parseAny(id);
            return false;
        } catch (MissingObjectException e) {
            // the object is not present
        }
        return true;
    }

    /**
     * Returns every proper prefix ending before a '/'; for example "refs/heads/main" gives "refs"
     * and "refs/heads".
     */
    public static Collection<String> parentPathsOf(String name) {
        Set<String> r = new HashSet<>();
        addParentPaths(name, r);
        return r;
    }

    private static Collection<String> addAllParentPaths(
            Collection<String> names) {
        Set<String> r = new HashSet<>();
        for (String n : names) addParentPaths(n, r);
        return r;
    }

    /**
     * Starting at s > 0 skips a slash in position zero: "/a/b" stops at once and adds nothing, and
     * a name with no slash also adds nothing.
     */
    public static void addParentPaths(String name, Collection<String> r) {
        for (int s = name.indexOf('/'); s > 0; s = name.indexOf('/', s + 1)) {
            r.add(name.substring(0, s));
        }
    }

    public PushBatch setAtomic(boolean atomic) {
        this.atomic = atomic;
        return this;
    }

    public List<ReceiveCommand> getCommands() {
        return Collections.unmodifiableList(commands);
    }

    public PushBatch addPendingTask(ClockSource task) {
        if (pendingTasks == null) {
            pendingTasks = new ArrayList<>(4);
        }
        pendingTasks.add(task);
        return this;
    }

    /**
     * A non-null per-command flag overrides the batch default in both directions.
     */
    public boolean isForced(ReceiveCommand cmd) {
        Boolean value = cmd.isForceRefLog();
        if (value != null) {
            return value;
        }
        return isForceByDefault();
    }

    public PushCertificate getPushCertificate() {
        return pushCertificate;
    }

    /**
     * A null message with append set stores an empty message, so the reflog stays enabled and
     * records only the result; null without append clears the message and so disables the reflog.
     */
    public PushBatch setRefLogIdentity(String message, boolean appendStatus) {
        if (message == null && !appendStatus) {
            clearRefLogMessage();
        } else if (message == null && appendStatus) {
            this.refLogMessage = "";
            this.refLogAppend = true;
        } else {
            this.refLogMessage = message;
            this.refLogAppend = appendStatus;
        }
        return this;
    }

    /**
     * Returns an empty list instead of null when no task was ever added.
     */
    public List<ClockSource> getPendingTasks() {
        if (pendingTasks != null)
            return Collections.unmodifiableList(pendingTasks);

        return Collections.emptyList();
    }

    public boolean hasNoRefLogMessage() {
        return refLogMessage == null;
    }

    public PushBatch setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public PersonIdent getCommitter() {
        return committer;
    }

    public void setPushCertificate(PushCertificate cert) {
        pushCertificate = cert;
    }

    @Nullable
    public String getRefLogMessage() {
        return refLogMessage;
    }

    @Nullable
    public List<String> getPushOptions() {
        return pushOptions;
    }

    public boolean isAtomic() {
        return atomic;
    }

    public boolean isForceByDefault() {
        return forceByDefault;
    }

    /**
     * Empty batches print as "PushBatch[]"; otherwise each command goes on its own indented line
     * with its result and, if present, its message.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        builder.append('[');
        if (commands.isEmpty()) {
            builder.append(']');
            return builder.toString();
        }
        builder.append('\n');
        for (ReceiveCommand cmd : commands) {
            builder.append("  ");
            builder.append(cmd);
            builder.append("  (");
            builder.append(cmd.getResult());
            if (cmd.getMessage() != null) {
                builder.append(": ");
                builder.append(cmd.getMessage());
            }
            builder.append(")");
            builder.append('\n');
        }
        builder.append(']');
        return builder.toString();
    }

    /**
     * A null options list keeps whatever push options were set before. Progress ticks once per
     * deletion and once per create or update.
     */
    public void executeWithOptions(final RevWalk odb, final ProgressMonitor monitor,
                                   final List<String> options) throws IOException {
        // Only commands not yet attempted get the rejection; the method returns before the monitor
        // is started.
        if (atomic && !repository.performsAtomicTransactions()) {
            for (ReceiveCommand cmd : commands) {
                if (cmd.getResult() == ReceiveCommand.Result.NOT_ATTEMPTED) {
                    cmd.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON,
                            StringConfig.getInstance().atomicUpdatesNotSupported);
                }
            }
            return;
        }
        // On failure awaitPendingTasks has already rejected the remaining commands, so nothing
        // else is done.
        if (!awaitPendingTasks(timeout)) {
            return;
        }
        if (options != null) {
            this.setPushOptions(options);
        }

        monitor.beginTask(StringConfig.getInstance().updatingReferences,
                commands.size());

        List<ReceiveCommand> updates = new ArrayList<>(commands.size());
        // Deletions run first so that they can free names for the later creations
        for (final ReceiveCommand cmd : commands) {
            try {
                if (cmd.getResult() != ReceiveCommand.Result.NOT_ATTEMPTED) {
                    continue;
                }
                // Either side missing rejects the command before its type is even classified.
                if (isObjectMissing(odb, cmd.getOldId())
                        || isObjectMissing(odb, cmd.getNewId())) {
                    cmd.setResult(ReceiveCommand.Result.REJECTED_MISSING_OBJECT);
                    continue;
                }
                // Classifies the command against the walk so that the switch below sees its final
                // type.
                cmd.updateType(odb);

                switch (cmd.getType()) {
                    case DELETE:
                        RefUpdate ru = createRefUpdate(cmd);
                        monitor.update(1);
                        cmd.setResult(ru.delete(odb));
                        break;
                    case CREATE:
                    case UPDATE:
                    case UPDATE_NONFASTFORWARD:
                        updates.add(cmd);
                        break;
                }
            } catch (IOException err) {
                cmd.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON, MessageFormat
                        .format(StringConfig.getInstance().lockError, err.getMessage()));
            }
        }

        // Ref names are read only now, after the deletions, so a name that was just deleted can be
        // created again in this batch.
        if (!updates.isEmpty()) {
            final Set<String> takenNames = repository.getRefs().stream().map(Ref::getName).collect(Collectors.toCollection(HashSet::new));
            // Every directory-like prefix of an existing ref, used to reject creating a ref where
            // a longer ref already lives.
            final Collection<String> takenPaths = addAllParentPaths(takenNames);

            nextUpdate:
            for (final ReceiveCommand cmd : updates) {
                try {
                    if (cmd.getResult() != ReceiveCommand.Result.NOT_ATTEMPTED) {
                        continue;
                    }
                    cmd.updateType(odb);

                    RefUpdate ru = createRefUpdate(cmd);

                    switch (cmd.getType()) {
                        case CREATE:
                            // For example, creating "refs/heads/a/b" fails with LOCK_FAILURE when
                            // "refs/heads/a" already exists as a ref.
                            for (final Iterator<String> itr = parentPathsOf(cmd.getRefName()).iterator(); itr.hasNext(); ) {
                                if (takenNames.contains(itr.next())) {
                                    cmd.setResult(RefUpdate.Result.LOCK_FAILURE);
                                    continue nextUpdate;
                                }
                            }
                            // For example, creating "refs/heads/a" fails when "refs/heads/a/b"
                            // exists; break is enough here because the finally block still ticks
                            // the monitor.
                            if (takenPaths.contains(cmd.getRefName())) {
                                cmd.setResult(RefUpdate.Result.LOCK_FAILURE);
                                break;
                            }
                            // The conflict check has already been done here, so the database's own
                            // check is turned off. Recording the new name and its prefixes makes
                            // later creations in this same batch conflict with it.
                            ru.setCheckConflicting(false);
                            takenPaths.addAll(parentPathsOf(cmd.getRefName()));
                            takenNames.add(cmd.getRefName());
                            cmd.setResult(ru.update(odb));
                            break;
                        case UPDATE:
                        case UPDATE_NONFASTFORWARD:
                            cmd.setResult(createRefUpdate(cmd).update(odb));
                            break;
                        default:
                            break;
                    }
                } catch (IOException err) {
                    // A failure affects only this command; the loop goes on with the next update.
                    cmd.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON, MessageFormat
                            .format(StringConfig.getInstance().lockError, err.getMessage()));
                } finally {
                    monitor.update(1);
                }
            }
        }

        monitor.endTask();
    }

    public PushBatch setCommitter(PersonIdent tagger) {
        committer = tagger;
        return this;
    }

    /**
     * Deletions are always forced, and their expected old id is set only when it is non-zero, so a
     * delete with a zero old id removes whatever value the ref holds. Other commands use the batch
     * force flag and must match their old id.
     */
    public RefUpdate createRefUpdate(ReceiveCommand command)
            throws IOException {
        RefUpdate ru = repository.newUpdate(command.getRefName(), false);
        // A true result here means the reflog is skipped, either because the command disables it
        // or because the batch has no message.
        if (isForceUpdate(command)) {
            ru.disableRefLog();
        } else {
            ru.setRefLogIdent(committer);
            ru.setRefLogMessage(getRefLogMessageFor(command),
                    isRefLogAppendFor(command));
            ru.setForceRefLog(isForced(command));
        }
        ru.setPushCertificate(pushCertificate);
        if (command.getType() == ReceiveCommand.Type.DELETE) {
            if (!ObjectId.zeroId().equals(command.getOldId())) {
                ru.setExpectedOldObjectId(command.getOldId());
            }
            ru.setForceUpdate(true);
        } else {
            ru.setForceUpdate(isForceUpdate());
            ru.setExpectedOldObjectId(command.getOldId());
            ru.setNewObjectId(command.getNewId());
        }
        return ru;
    }

    /**
     * A command with its own reflog settings wins; otherwise the batch message is used, which may
     * be null.
     */
    public String getRefLogMessageFor(ReceiveCommand cmd) {
        if (cmd.hasCustomRefLog()) {
            return cmd.getRefLogMessage();
        } else {
            return getRefLogMessage();
        }
    }

    public PushBatch setForceByDefault(boolean forceByDefault) {
        this.forceByDefault = forceByDefault;
        return this;
    }

    public PushBatch addCommand(final ReceiveCommand cmd) {
        commands.add(cmd);
        return this;
    }

    public void setPushOptions(List<String> pushOptions) {
        this.pushOptions = pushOptions;
    }

    /**
     * Timeout or interruption rejects every command not yet attempted with the same message and
     * returns false; a null task list returns true at once.
     */
    public boolean awaitPendingTasks(Duration timeout) {
        if (pendingTasks == null) return true;

        try {
            ClockSource.waitForAll(pendingTasks, timeout);
            return true;
        } catch (TimeoutException | InterruptedException e) {
            final String m = StringConfig.getInstance().waitForPendingTimedOut;
            for (ReceiveCommand cmd : commands) {
                if (cmd.getResult() == ReceiveCommand.Result.NOT_ATTEMPTED)
                    cmd.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON, m);
            }
            return false;
        }
    }

    public PushBatch addCommands(final Collection<ReceiveCommand> cmd) {
        commands.addAll(cmd);
        return this;
    }

    /**
     * Despite the name, returns whether the reflog is disabled for the command, which is how
     * createRefUpdate uses it.
     */
    public boolean isForceUpdate(final ReceiveCommand cmd) {
        if (cmd.hasCustomRefLog()) {
            return cmd.isRefLogDisabled();
        } else {
            return hasNoRefLogMessage();
        }
    }

    public boolean isRefLogAppend() {
        return refLogAppend;
    }

    public PushBatch addCommands(final ReceiveCommand... cmd) {
        return addCommands(Arrays.asList(cmd));
    }

    /**
     * Follows the same rule as getRefLogMessageFor: the command's setting if it has a custom
     * reflog, else the batch flag.
     */
    public boolean isRefLogAppendFor(final ReceiveCommand cmd) {
        if (cmd.hasCustomRefLog()) {
            return cmd.isRefLogIncludingResult();
        } else {
            return isRefLogAppend();
        }
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public PushBatch clearRefLogMessage() {
        this.refLogMessage = null;
        this.refLogAppend = false;
        return this;
    }

    /**
     * Passes null options, so any previously set push options stay in place.
     */
    public void execute(RevWalk walk, ProgressMonitor monitor)
            throws IOException {
        executeWithOptions(walk, monitor, null);
    }
}
