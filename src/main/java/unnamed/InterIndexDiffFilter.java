/*
 * TreeFilter that keeps a path only when a later tree of the walk differs from tree 0, with
 * special handling for index entries flagged assume-valid. It holds no state, so one shared
 * INSTANCE serves every walk and clone returns itself.
 */
package unnamed;

import org.eclipse.jgit.dircache.DirCacheEntry;
import org.eclipse.jgit.dircache.DirCacheIterator;
import org.eclipse.jgit.treewalk.filter.TreeFilter;

import org.eclipse.jgit.treewalk.TreeWalk;

public final class InterIndexDiffFilter extends TreeFilter {
    private static final int ZERO = 0;

    public static final TreeFilter INSTANCE = new InterIndexDiffFilter();

    @Override
    public boolean include(final TreeWalk walker) {
        final int cnt = walker.getTreeCount();
        // With a single tree there is nothing to compare against, so every path passes.
        if (cnt == 1)
            return true;
        final int m0 = walker.getRawMode(ZERO);
        for (int i = 1; i < cnt; i++) {
            DirCacheIterator dirc1 = walker.getTree(0, DirCacheIterator.class);
            DirCacheIterator dirc2 = walker.getTree(i, DirCacheIterator.class);
            if ((dirc1 != null) && (dirc2 != null)) {
                DirCacheEntry dce1 = dirc1.getDirCacheEntry();
                DirCacheEntry dce2 = dirc2.getDirCacheEntry();
                if ((dce1 != null) && (dce2 != null)) {
                    // When trees 0 and i are both index iterators with entries, a differing
                    // assume-valid flag counts as a change, while both flagged excludes the path
                    // at once, skipping any remaining trees.
                    if (dce1.isAssumeValid() != dce2.isAssumeValid()) {
                        return true;
                    } else if (dce1.isAssumeValid()) {
                        return false;
                    }
                }
            }
            // Otherwise a raw mode or object id different from tree 0 includes the path, e.g. mode
            // 100644 against 100755.
            if (m0 != walker.getRawMode(i) || !walker.idEqual(i, ZERO))
                return true;
        }
        return false;
    }

    @Override
    public TreeFilter clone() {
        return this;
    }

    @Override
    public String toString() {
        return "INTERINDEX_DIFF";
    }

    @Override
    public boolean shouldBeRecursive() {
        // The filter does not require the walk to run recursively.
        return false;
    }
}
