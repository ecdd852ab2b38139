/*
 * Runs a batch of ref updates against a reftable store as a chain of checks. Each check drops the
 * commands it rejects from the pending set before the next check starts. New objects and
 * fast-forwarding are checked first. Under the shared lock, expected old values are then compared
 * with the store and names are checked for conflicts before applyUpdates receives the built Ref
 * list. In atomic mode one rejection aborts the whole batch; otherwise only the failing command is
 * rejected. writeReftable turns refs and commands into one reftable update with reflog records.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.revwalk.RevWalk;

import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.lib.RefDatabase;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.SymbolicRef;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.locks.Lock;
import java.util.stream.Collectors;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.internal.storage.reftable.ReftableDatabase;
import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectIdRef;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.revwalk.RevTag;
import org.eclipse.jgit.transport.ReceiveCommand;

public abstract class RefUpdateBatch extends PushBatch {
   
   /**
    * Cache filled by getCommandTypeOrdinals; it is null until the first call, and volatile so
    * other threads see the filled array whole.
    */
   private volatile static int[] commandTypeOrdinals2;
   
   /**
    * Held from the old-value comparison through applyUpdates, so the comparison and the write
    * happen in one critical section.
    */
   private final Lock refLock;
   
   /**
    * Used only to build a default committer identity when getCommitter() returns null.
    */
   private final Repository   repository2;
   
   /**
    * Supplies current ref values, name-conflict checks and the update index for written tables.
    */
   private final ReftableDatabase refStore;
   
   /**
    * Called with refLock held, with one Ref per pending command in command order; commands it
    * leaves NOT_ATTEMPTED are marked OK afterwards.
    */
   public abstract void applyUpdates(List<Ref> refs, List<ReceiveCommand> commands) throws IOException;
   
   public RefUpdateBatch(RefDatabase refDatabase, ReftableDatabase store, Lock lockc, Repository repository) {
      super(refDatabase);
      this.refStore = store;
      this.refLock = lockc;
      this.repository2 = repository;
   }
   
   /**
    * Case numbers come from getCommandTypeOrdinals: 1 CREATE, 2 UPDATE (fast-forward unless the
    * whole batch is forced), 3 non-fast-forward, 4 DELETE. Delete and any unmapped type (slot 0)
    * give null, so no suffix is added.
    */
   private String describeUpdate(ReceiveCommand cmd) {
      switch (getCommandTypeOrdinals()[cmd.getType().ordinal()]) {
         case 1:
            return "created";
         case 4:
            return null;
         case 3:
            return "forced-update";
         case 2:
            return isForceUpdate() ? "forced-update" : "fast-forward";
         default:
            return null;
      }
   }
   
   /**
    * Commands already decided are skipped; a MissingObjectException from parseAny propagates as an
    * IOException to executeWithOptions.
    */
   private static List<Ref> buildRefUpdates(RevWalk commitGenerator, List<ReceiveCommand> list) throws IOException {
      List<Ref> refs = new ArrayList<>(list.size());
      for (ReceiveCommand cmd : list) {
         if (cmd.getResult() != ReceiveCommand.Result.NOT_ATTEMPTED) {
            continue;
         }
         String refName = cmd.getRefName();
         ObjectId newId = cmd.getNewId();
         String symbolicTargetName = cmd.getNewSymref();
         Ref ref;
         // A zero new id without a symref is a deletion, marked as a NEW ref with no object id.
         if (AnyObjectId.isEqual(ObjectId.zeroId(), newId) && symbolicTargetName == null) {
            ref = new ObjectIdRef.Unpeeled(Ref.Storage.NEW, refName, null);
         } else {
            if (symbolicTargetName != null) {
               // A symref points at a NEW placeholder for its target name, with no object parsed.
               refs.add(new SymbolicRef(refName, new ObjectIdRef.Unpeeled(Ref.Storage.NEW, symbolicTargetName, null)));
               continue;
            }
            RevObject revObject = commitGenerator.parseAny(newId);
            AnyObjectId checksum = null;
            // Annotated tags store their peeled target so readers need not parse the tag; other
            // objects are recorded as already peeled with no tag target.
            if ((revObject instanceof RevTag)) {
               checksum = commitGenerator.peel(revObject);
            }
            if (checksum != null) {
               ref = new ObjectIdRef.PeeledTag(Ref.Storage.PACKED, refName, newId, checksum.copy());
            } else {
               ref = new ObjectIdRef.PeeledNonTag(Ref.Storage.PACKED, refName, newId);
            }
         }
         refs.add(ref);
      }
      return refs;
   }
   
   // Lazily built switch map from command type to case number.
   public static int[] getCommandTypeOrdinals() {
      int[] ordinals = commandTypeOrdinals2;
      if (ordinals != null) {
         return ordinals;
      }
      // Each assignment is guarded by NoSuchFieldError, so a constant missing from the runtime
      // enum leaves its slot at 0, which describeUpdate treats as the default case. Concurrent
      // first calls may each build a table, but their contents are identical.
      int[] table = new int[ReceiveCommand.Type.values().length];
      try {
         table[ReceiveCommand.Type.CREATE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         table[ReceiveCommand.Type.DELETE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         table[ReceiveCommand.Type.UPDATE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         table[ReceiveCommand.Type.UPDATE_NONFASTFORWARD.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      commandTypeOrdinals2 = table;
      return table;
   }
   
   /**
    * A zero new id is a deletion and has no object to parse. A missing object rejects that
    * command. Atomic mode aborts the rest and returns false. Otherwise the loop continues and
    * returns true, and the rejected command drops out of later pending lists. Other IOExceptions
    * propagate.
    */
   private boolean checkObjectsExist(RevWalk commitGenerator, List<ReceiveCommand> list) throws IOException {
      for (ReceiveCommand cmd : list) {
          try {
              if (!cmd.getNewId().equals(ObjectId.zeroId())) {
                  commitGenerator.parseAny(cmd.getNewId());
              }
          } catch (MissingObjectException e) {
              cmd.setResult(ReceiveCommand.Result.REJECTED_MISSING_OBJECT);
              if (isAtomic()) {
                  ReceiveCommand.abort(list);
                  return false;
              }
          }
      }
      return true;
   }
   
   /**
    * Names are sorted because reftable log records must be written in ref-name order. A duplicated
    * name appears twice in the sorted list but maps to its last command, so that command's record
    * is written twice.
    */
   private void writeCommands(ReftableWriter reftableWriter, long updateIndex, List<ReceiveCommand> list) throws IOException {
      HashMap map = new HashMap();
      ArrayList arrayList = new ArrayList(list.size());
      Iterator i = list.iterator();
      while (i.hasNext()) {
         ReceiveCommand receiveCommand = (ReceiveCommand) i.next();
         map.put(receiveCommand.getRefName(), receiveCommand);
         arrayList.add(receiveCommand.getRefName());
      }
      Collections.sort(arrayList);
      PersonIdent committer = getCommitter();
      if (committer == null) {
         // Falls back to an identity built from the repository's configuration.
         committer = new PersonIdent(this.repository2);
      }
      Iterator it = arrayList.iterator();
      while (it.hasNext()) {
         String refName = (String) it.next();
         ReceiveCommand cmd = (ReceiveCommand) map.get(refName);
         // Commands for which isForceUpdate(cmd) returns true get no log record.
         if (isForceUpdate(cmd)) {
            continue;
         } else {
            String refLogMessageFor = getRefLogMessageFor(cmd);
            if (isRefLogAppendFor(cmd)) {
               // Example: the message "push" for a fast-forward becomes "push: fast-forward"; an
               // empty message becomes just "fast-forward"; a null description leaves the message
               // unchanged.
               String describeUpdate = describeUpdate(cmd);
               if (describeUpdate != null) {
                  if (!refLogMessageFor.isEmpty()) {
                     refLogMessageFor = new StringBuilder(refLogMessageFor).append(": ").append(describeUpdate).toString();
                  } else {
                     refLogMessageFor = describeUpdate;
                  }
               }
            }
            reftableWriter.writeLog(refName, updateIndex, committer, cmd.getOldId(), cmd.getNewId(), refLogMessageFor);
         }
      }
   }
   
   /**
    * Checks names rather than taking locks. added holds the non-delete names seen so far and
    * deleted holds every name being deleted, so a path freed by a deletion in the same batch can
    * be reused. Example: creating "refs/heads/a" and then "refs/heads/a/b" makes the second
    * conflict with the first.
    */
   private boolean lockRefs(List<ReceiveCommand> list) throws IOException {
       TreeSet added = new TreeSet();
       Set deleted = (Set) list.stream().filter(cmd -> {
           return cmd.getType() == ReceiveCommand.Type.DELETE;
       }).map(cmd -> {
           return cmd.getRefName();
       }).collect(Collectors.toSet());
       boolean ok = true;
       for (ReceiveCommand receiveCommand : list) {
           if (receiveCommand.getType() == ReceiveCommand.Type.DELETE) {
               continue;
           } else {
               String refName = receiveCommand.getRefName();
               
               if (this.refStore.isNameConflicting(refName, added, deleted)) {
                   if (isAtomic()) {
                       receiveCommand.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON, StringConfig.getInstance().refLockMessage);
                   } else {
                       receiveCommand.setResult(ReceiveCommand.Result.LOCK_FAILURE);
                   }
                   ok = false;
               }
               // The name is recorded even when it conflicts, so later names are still checked
               // against it.
               added.add(refName);
           }
       }
       // In atomic mode one conflict fails every still-pending command with LOCK_FAILURE. In
       // non-atomic mode the method returns true only if at least one command is still pending.
       if (isAtomic()) {
           if (!ok) {
               list.stream().filter(cmd -> {
                   return cmd.getResult() == ReceiveCommand.Result.NOT_ATTEMPTED;
               }).forEach(cmd -> {
                   cmd.setResult(ReceiveCommand.Result.LOCK_FAILURE);
               });
           }
           return ok;
       }
       for (ReceiveCommand receiveCommand : list) {
           if (receiveCommand.getResult() == ReceiveCommand.Result.NOT_ATTEMPTED) {
               return true;
           }
       }
       return false;
   }
   
   /**
    * Called again after every stage, so commands rejected by earlier stages are excluded.
    */
   private List<ReceiveCommand> getPendingCommands() {
      return ReceiveCommand.filter(getCommands(), ReceiveCommand.Result.NOT_ATTEMPTED);
   }
   
   /**
    * A mismatch means the ref no longer holds the value the command expected; atomic mode then
    * aborts every command.
    */
   private boolean lockAndCheckOld(List<ReceiveCommand> list) throws IOException {
       for (ReceiveCommand receiveCommand : list) {
           if (!matchesRef(receiveCommand, this.refStore.exactRef(receiveCommand.getRefName()))) {
               receiveCommand.setResult(ReceiveCommand.Result.LOCK_FAILURE);
               if (isAtomic()) {
                   ReceiveCommand.abort(list);
                   return false;
               }
           }
       }
       return true;
   }
   
   /**
    * A forced batch skips the ancestry check. updateType reclassifies an UPDATE as
    * UPDATE_NONFASTFORWARD when history shows it is not a fast-forward, and describeUpdate later
    * reads that type too.
    */
   private boolean checkFastForward(RevWalk commitGenerator, List<ReceiveCommand> list) throws IOException {
      if (isForceUpdate()) {
         return true;
      }
      for (ReceiveCommand cmd: list) {
         cmd.updateType(commitGenerator);
         if (cmd.getType() == ReceiveCommand.Type.UPDATE_NONFASTFORWARD) {
            cmd.setResult(ReceiveCommand.Result.REJECTED_NONFASTFORWARD);
            if (isAtomic()) {
               ReceiveCommand.abort(list);
               return false;
            }
         }
      }
      return true;
   }
   
   /**
    * A missing ref matches only a zero old id with no old symref. A symbolic ref matches when its
    * target name equals the old symref, so a null old symref never matches. Otherwise the ids are
    * compared, with a null id read as zero.
    */
   private static boolean matchesRef(ReceiveCommand receiveCommand, @Nullable Ref ref) {
      ObjectId objectId;
      if (ref == null) {
         return AnyObjectId.isEqual(ObjectId.zeroId(), receiveCommand.getOldId()) && receiveCommand.getOldSymref() == null;
      } else if (ref.isSymbolic()) {
         return ref.getTarget().getName().equals(receiveCommand.getOldSymref());
      } else {
         ObjectId refId = ref.getObjectId();
         if (refId == null) {
            objectId = ObjectId.zeroId();
         } else {
            objectId = refId;
         }
         return receiveCommand.getOldId().equals(objectId);
      }
   }
   
   @Override
   public void executeWithOptions(RevWalk generator, ProgressMonitor progressMonitor, List<String> options) {
      // An empty batch returns before any push options are set.
      List<ReceiveCommand> pending = getPendingCommands();
      if (pending.isEmpty()) {
         return;
      }
      if (options != null) {
         setPushOptions(options);
      }
      try {
         if (!checkObjectsExist(generator, pending)) {
            return;
         }
         pending = getPendingCommands();
         if (!checkFastForward(generator, pending)) {
            return;
         }
         pending = getPendingCommands();
         // The lock is taken after the object and ancestry checks, so history walks run outside
         // it; finally releases it on every return and exception.
         this.refLock.lock();
         try {
            if (!lockAndCheckOld(pending)) {
               return;
            }
            pending = getPendingCommands();
            if (!lockRefs(pending)) {
               return;
            }
            pending = getPendingCommands();
            // A false result leaves the remaining commands NOT_ATTEMPTED.
            if (!awaitPendingTasks(timeout)) {
               return;
            }
            applyUpdates(buildRefUpdates(generator, pending), pending);
            // applyUpdates may set results itself; only commands still undecided become OK.
            for (ReceiveCommand cmd : pending) {
               if (cmd.getResult() != ReceiveCommand.Result.NOT_ATTEMPTED) continue;
               cmd.setResult(ReceiveCommand.Result.OK);
            }
         } finally {
            this.refLock.unlock();
         }
      } catch (IOException e) {
         // pending is the list of whichever stage failed: its first command gets the message and
         // the rest are aborted.
         pending.get(0).setResult(ReceiveCommand.Result.LOCK_FAILURE, "io error");
         ReceiveCommand.abort(pending);
      }
   }
   
   public void writeReftable(ReftableWriter reftableWriter, List<Ref> list, List<ReceiveCommand> commands) throws IOException {
      // One update index serves as both min and max, so the table holds a single transaction. Ref
      // records are written before log records; with hasNoRefLogMessage only ref records are
      // written.
      long updateIndex = this.refStore.nextUpdateIndex();
      reftableWriter.setMinUpdateIndex(updateIndex).setMaxUpdateIndex(updateIndex).begin().sortAndWriteRefs(list);
      if (hasNoRefLogMessage()) {
         return;
      }
      writeCommands(reftableWriter, updateIndex, commands);
   }
}
