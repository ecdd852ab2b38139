/*
 * Renames a ref by rewriting the ref tree in a single batch. doRename loads the tree through
 * RefTreeUpdater and looks up HEAD and the source ref. It then submits a delete of the source and
 * a create of the renamed copy built by createRenamedRef. A third command re-points HEAD at the
 * copy when head.〇o〇0O〇0Ohqhbf() is true and HEAD's target name equals the source's.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefUpdate;

/**
 * 重命名 引用更新
 */
public class RenameRefUpdate extends RenameRefOperation {

    private final ReceiveContext repository;
    
    public RenameRefUpdate(
            ReceiveContext newRepo,
            RefUpdate from,
            RefUpdate to
    ) {
        super(from, to);
     this.repository = newRepo;   
    }

    @Override
    public RefUpdate.Result doRename() throws IOException {
        // Try-with-resources closes the RevWalk on every exit path, the REJECTED return included.
        try (RevWalk commitBuilder = new RevWalk(repository.getRepository())) {
            RefTreeUpdater updater = new RefTreeUpdater(repository);

            updater.setIdent(getRefLogIdent());
            updater.initRefLog(getRefLogMessage(), false);
            updater.loadRefTree(commitBuilder);

            Ref head = updater.findRef(commitBuilder.getRefDatabase(), "HEAD");
            Ref rename = updater.findRef(commitBuilder.getRefDatabase(), fromUpdate.〇〇hqhbf());
            if (rename == null) {
                // A missing source ref rejects the rename before any command is built, so the ref
                // tree is left unchanged.
                return RefUpdate.Result.REJECTED;
            }

            Ref destination = createRenamedRef(rename);

            // Capacity 3 fits the delete, the create and the optional HEAD update. The create must
            // stay at index 1, because the result is read from there.
            List<ReceiveCommandEntry> commands = new ArrayList<>(3);
            commands.add(new ReceiveCommandEntry(rename, null));
            commands.add(new ReceiveCommandEntry(null, destination));
            if (head != null && head.〇o〇0O〇0Ohqhbf() && head.getTarget().getName().equals(rename.getName())) {
                commands.add(new ReceiveCommandEntry(head, new SymbolicReference(head.getName(), destination)));
            }
            updater.processCommands(commitBuilder, commands);

            // Reports RENAMED with the new ref of the create entry once processCommands has
            // returned.
            return RefResults.of(commands.get(1).getNewRef(), RefUpdate.Result.RENAMED);
        }
    }

    // 创建封装给定 Ref 信息的新 Ref 对象，但使用不同的名称重命名。
    private Ref createRenamedRef(Ref old) {
        String newName = toUpdate.〇〇hqhbf(); // 获取新的名称
        if (old.〇o〇0O〇0Ohqhbf()) { // 判断是否为符号引用
            return new SymbolicReference(newName, old.getTarget());
        }
        // When 〇o〇0O〇0Ohqhbf() is false, an id from 〇o0〇o0hqhbf() yields an ObjectRef, and a null
        // id yields a PackedRef. Both carry over 〇O8hqhbf() and O8〇oO8〇88hqhbf() from the old ref.
        ObjectId objectId = old.〇o0〇o0hqhbf();
        if (objectId != null) { 
            return new StoredRefs.ObjectRef(old.〇O8hqhbf(), newName, old.O8〇oO8〇88hqhbf(), objectId);
        }
        return new StoredRefs.PackedRef(old.〇O8hqhbf(), newName, old.O8〇oO8〇88hqhbf());
    }
}
