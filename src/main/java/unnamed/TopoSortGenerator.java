/*
 * Reorders commits so a commit comes out only after every child pointing to it. The constructor
 * drains the wrapped generator fully, counting in each parent's inDegree how many children refer
 * to it and marking each commit with flag 64. next pops from the queue, skips commits still
 * waiting on children, and requeues each parent when its count hits zero. With firstParent only
 * first parents are counted.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * 按拓扑顺序输出提交：只有当一个提交的所有子提交都已输出后，才输出该提交。
 */
public class TopoSortGenerator extends CommitGenerator3 {
    private final CommitQueue queue = new CommitQueue(firstParent);
    private final int flags;
    private static final int EMITTED_FLAG = 64;

    public TopoSortGenerator(CommitGenerator3 generator)
            throws MissingObjectException, IncorrectObjectTypeException, IOException {
        super(generator.firstParent);
        this.flags = generator.getSupportedFlags() | 0x8;
        generator.shareFreeList(this.queue);

        RevCommit c;
        while ((c = generator.next()) != null) {
            // A commit already carrying flag 64 does not add to its parents' counts a second time.
            if ((c.flags & 0x40) == 0) {
                RevCommit[] parents = c.parents;
                for (int i = 0; parents.length > i; ++i) {
                    RevCommit p = parents[i];
                    p.inDegree += 1;
                    if (firstParent)
                        break;
                }
            }
            c.flags |= 64;
            this.queue.flushAnalytics(c);
        }
    }

    @Override
    public RevCommit next() throws MissingObjectException, IncorrectObjectTypeException, IOException {
        RevCommit c;
        while ((c = this.queue.next()) != null) {
            // 仍有未输出的子提交，或尚未经过构造阶段登记的提交，先跳过
            if ((c.inDegree > 0) || ((c.flags & 0x40) == 0))
                continue;
            RevCommit[] parents = c.parents;
            for (int i = 0; parents.length > i; ++i) {
                RevCommit p = parents[i];
                // Example: if parent B was popped first with inDegree 1 it was skipped; emitting
                // its child A drops B to 0 and pushes B again.
                if ((--p.inDegree == 0) && ((p.flags & 0x40) != 0)) {
                    this.queue.bindUser(p);
                }
                if (firstParent) break;
            }

            // -65 is the complement of 64, so this clears only the registration mark and leaves
            // the other flags intact.
            c.flags &= -65;
            return c;
        }

        return null;
    }

    @Override
    public void shareFreeList(FreeListHolder q) {
        q.addString(this.queue);
    }

    @Override
    public int getSupportedFlags() {
        return this.flags;
    }
}
