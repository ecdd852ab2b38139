/*
 * Acts as a one-shot starting generator for a RevWalk. The first next() inspects the walk's
 * filters and sort flags, builds the generator chain that fits them, stores that chain in
 * walk.generator and returns its first commit, so later calls go straight to the chain. When the
 * commit filter is RevFilter.ALL it hands off to CommitGenerator4. Otherwise it picks a depth or
 * date-ordered base and wraps it in turn with parent rewriting, topological sort, reversal, and
 * boundary or trimming stages as the flags ask.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;

import org.eclipse.jgit.revwalk.BoundaryGenerator;
import org.eclipse.jgit.revwalk.DepthGenerator;
import org.eclipse.jgit.revwalk.RewriteGenerator;
import org.eclipse.jgit.treewalk.filter.TreeFilter;

import java.io.IOException;
import java.text.MessageFormat;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.DepthWalk;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevSort;

public class CommitGenerator2 extends CommitGenerator3 {
    private final RevWalk walk;

    /**
     * The walk's limit flag is handed to the base class before the walk is stored.
     */
    public CommitGenerator2(RevWalk revWalk) {
        super(revWalk.hasLimit());
        this.walk = revWalk;
    }

    @Override
    public RevCommit next() throws MissingObjectException, IncorrectObjectTypeException, IOException {
        RevFilter commitFilter = this.walk.getCommitFilter();
        TreeFilter treeFilter = this.walk.getTreeFilter();
        RevCommitFilter revCommitFilter = this.walk.source;
        // With no commit filter, a tree filter other than ALL or a limited walk is rejected with
        // an exception before any chain is built.
        if (commitFilter == RevFilter.ALL) {
            if (treeFilter != TreeFilter.ALL) {
                throw new IllegalStateException(MessageFormat.format(StringConfig.getInstance().treeFilterMessage, new Object[]{treeFilter, commitFilter}));
            }
            if (this.walk.hasLimit()) {
                throw new IllegalStateException(StringConfig.getInstance().limitMessage);
            }
            CommitGenerator4 commitGenerator4 = new CommitGenerator4(this.walk);
            // Installs the new generator and parks walk.source on the sentinel, while the earlier
            // source moves into the new generator.
            this.walk.generator = commitGenerator4;
            this.walk.source = RevCommitFilter.SENTINEL;
            commitGenerator4.setSource(revCommitFilter);
            return commitGenerator4.next();
        }
        boolean rewrite = revCommitFilter.stop(4);
        // boundary output is used when requested by sort or by the walk type, but only together with flag 4
        boolean boundary = this.walk.hasSort(RevSort.BOUNDARY) || this.walk instanceof RevWalkContext;
        if (boundary && !rewrite) {
            boundary = false;
        }
        FilteredSource filteredSource = revCommitFilter instanceof FilteredSource ? (FilteredSource) revCommitFilter : new FilteredSource(revCommitFilter);
        int outputType = 0;
        // A tree filter is folded into the commit filter through ShallowFilter; for a shallow walk
        // the output type becomes 6 and the filter gets flag 8, otherwise both stay 0.
        if (treeFilter != TreeFilter.ALL) {
            int shallowFlags = 0;
            if (this.walk.isShallow()) {
                outputType = 6;
                shallowFlags = 8;
            }
            commitFilter = FilterUtils.combine(new ShallowFilter(this.walk, treeFilter, shallowFlags), commitFilter);
        }
        this.walk.source = revCommitFilter;
        CommitGenerator3 generator;
        if (this.walk instanceof DepthWalk) {
            generator = new DepthGenerator((DepthWalk) this.walk, filteredSource);
        } else {
            DateOrderedGenerator dateOrderedGenerator = new DateOrderedGenerator(this.walk, filteredSource, commitFilter, outputType);
            if (this.walk.hasSort(RevSort.BOUNDARY)) {
                dateOrderedGenerator.useCommitTime = false;
            }
            generator = dateOrderedGenerator;
        }
        // Flag 4 in the base generator's flags puts a queue and a parent-rewriting stage on top of
        // it.
        if ((generator.getFlags() & 4) != 0) {
            CommitQueue commitQueue = new CommitQueue(generator);
            generator = new ParentRewriteGenerator(commitQueue);
        }
        if (this.walk.hasSort(RevSort.TOPO) && this.walk.hasSort(RevSort.TOPO_KEEP_BRANCH_TOGETHER)) {
            throw new IllegalStateException(StringConfig.getInstance().topoMessage);
        }
        // A topological stage is added only when the current generator's flags lack bit 8; asking
        // for both topological sorts has already thrown above.
        if (this.walk.hasSort(RevSort.TOPO) && (generator.getFlags() & 8) == 0) {
            generator = new TopoRevWalk(generator);
        } else if (this.walk.hasSort(RevSort.TOPO_KEEP_BRANCH_TOGETHER) && (generator.getFlags() & 8) == 0) {
            generator = new TopoSortGenerator(generator);
        }
        if (this.walk.hasSort(RevSort.REVERSE)) {
            generator = new ReverseGenerator(generator);
        }
        // Boundary takes precedence over rewrite. With rewrite alone, a RewriteGenerator is added
        // only when the source has a filter, and TrimGenerator then wraps last.
        if (boundary) {
            generator = new BoundaryGenerator(this.walk, generator);
        } else if (rewrite) {
            if (filteredSource.getFilter() != null) {
                generator = new RewriteGenerator(generator);
            }
            generator = new TrimGenerator(generator);
        }
        this.walk.generator = generator;
        return generator.next();
    }

    /**
     * Reports no flags, so the bit 4 and bit 8 checks see nothing set for this starter.
     */
    @Override
    public int getFlags() {
        return 0;
    }
}
