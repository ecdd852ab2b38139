/*
 * next pulls one commit from the source, maps each parent through skipToRewritable and writes the
 * results back into the commit's own parents array. dedupeParents then removes nulls and repeats.
 * With rewriteParents set, only the first parent is examined, and the commit ends with that single
 * rewritten parent or none. Filters are forwarded to the source, and getFlags reports the source
 * flags with bit 4 cleared.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * 包装另一个提交生成器，将每个提交的父节点改写为跳过中间提交后得到的提交，
 * 并去掉改写后重复的父节点。
 */
public class ParentRewriter extends CommitGenerator3 {
    /**
     * 去重父节点时使用的临时标记。
     */
    private static final int REWRITTEN_FLAG = 1 << 4;

    /**
     * 未设置此标记的提交不会被跳过。
     */
    private static final int SEEN_FLAG = 1 << 3;

    /**
     * Marks each kept parent with REWRITTEN_FLAG so any later repeat is nulled out; for example,
     * [A, B, A] keeps A and B, counts 2 and returns a new array [A, B]. The flag is cleared from
     * every kept commit before returning so later calls start unmarked. The same array is returned
     * when nothing was removed.
     */
    private static RevCommit[] dedupeParents(RevCommit[] parents) {
        int cnt = 0;
        for (int i = 0; i < parents.length; i++) {
            RevCommit p = parents[i];
            if (p == null) continue;
            if ((p.flags & REWRITTEN_FLAG) != 0) {
                parents[i] = null;
            } else {
                p.flags |= REWRITTEN_FLAG;
                ++cnt;
            }
        }
        if (cnt == parents.length) {
            for (int i = 0; i < parents.length; i++) {
                parents[i].flags &= ~REWRITTEN_FLAG;
            }
            return parents;
        }
        final RevCommit[] r = new RevCommit[cnt];
        for (int i = 0, p = 0; p < parents.length; p++) {
            RevCommit _p = parents[p];
            if (_p != null) {
                r[i++] = _p;
                _p.flags &= ~REWRITTEN_FLAG;
            }
        }
        return r;
    }

    // 沿第一个父节点向下走，直到遇到合并提交或不可跳过的提交；走到根仍可跳过时返回 null
    private static RevCommit skipToRewritable(RevCommit p) {
        for (; p.parents.length <= 1; p = p.parents[0]) {
            if ((p.flags & 4) != 0) {
                break;
            }
            if ((p.flags & SEEN_FLAG) == 0) {
                break;
            }
            // Checked after both break tests, so a root commit that must be kept is returned
            // itself rather than null.
            if (p.parents.length == 0) {
                return null;
            }
        }
        return p;
    }
    private final CommitGenerator3 source;

    public ParentRewriter(CommitGenerator3 src) {
        super(src.rewriteParents);
        source = src;
    }

    @Override
    public void addFilter(FreeListHolder c) {
        source.addFilter(c);
    }

    @Override
    public int getFlags() {
        return source.getFlags() & ~4;
    }

    @Override
    public RevCommit next() throws MissingObjectException,
            IncorrectObjectTypeException, IOException {
        final RevCommit c = source.next();
        if (c == null) {
            return null;
        }

        // pList is the commit's own array, so the assignments below change c.parents in place.
        final RevCommit[] pList = c.parents;
        final int pCnt = pList.length;
        boolean rewrite = false;
        for (int pIdx = 0; pIdx < pCnt; pIdx++) {
            final RevCommit p = pList[pIdx];
            final RevCommit n = skipToRewritable(p);
            if (rewriteParents) {
                if (n == null) {
                    c.parents = RevCommit.NO_PARENTS;
                } else {
                    c.parents = new RevCommit[]{n};
                }
                return c;
            }
            // n is null when the whole chain was skippable, and dedupeParents drops such nulls.
            // For example, parents [X, Y] that both skip to Z become [Z, Z] and then [Z].
            if (p != n) {
                pList[pIdx] = n;
                rewrite = true;
            }
        }

        if (rewrite) {
            c.parents = dedupeParents(pList);
        }

        return c;
    }
}
