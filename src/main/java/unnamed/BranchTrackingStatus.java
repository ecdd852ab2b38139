/*
 * Computes how many commits a local branch is ahead of and behind the upstream ref named in its
 * branch config. It resolves the tracking ref and both tips, then finds their merge base with one
 * RevWalk. It reuses that walk to count the commits from each tip down to the base. It returns
 * null when the tracking ref is not configured, or when either ref does not exist. The result is
 * immutable.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.RevWalkUtils;
import org.eclipse.jgit.revwalk.filter.RevFilter;

import java.io.IOException;

import org.eclipse.jgit.lib.BranchConfig;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.revwalk.RevCommit;

/**
 * ahead/behind对比本地分支和远程跟踪分支之间的提交数（领先和落后的提交数）
 */
public class BranchTrackingStatus {
    //跟踪的分支名称
    private final String refName;

    //领先的提交数
    private final int ahead;

    //落后的提交数
    private final int behind;

    /**
     * 计算分支与其远程跟踪分支之间的跟踪状态。
     */
    public static BranchTrackingStatus compute(final Repository db, final String branchName)
            throws IOException {
        //移除分支名称中的refs/heads/
        String shortName = Repository.shortenRefName(branchName);
        //获取分支的完整ref format
        final String fullName = "refs/heads/" + shortName;
        //获取分支的跟踪配置
        BranchConfig branchConfig = new BranchConfig(db.getConfig(), shortName);
        //获取跟踪的分支的名称
        String remoteBranch = branchConfig.getTrackingBranch();
        //没有指定跟踪分支，返回null
        if (remoteBranch == null) {
            return null;
        }
        //获取远程跟踪分支的ref
        final Ref remoteRef = db.exactRef(remoteBranch);
        //远程跟踪的分支不存在，返回null
        if (remoteRef == null) {
            return null;
        }
        //获取本地分支的ref
        Ref localRef = db.exactRef(fullName);
        //本地分支不存在，返回null
        if (localRef == null) {
            return null;
        }

        // Try-with-resources closes the walk on every path, including an IOException while parsing
        // commits.
        try (RevWalk walker = new RevWalk(db)) {
            RevCommit localCommit = walker.parseCommit(localRef.getObjectId());
            RevCommit remoteCommit = walker.parseCommit(remoteRef.getObjectId());
            // With the MERGE_BASE filter and both tips marked, next() yields their common
            // ancestor, or null when the histories share none; counting to a null end then counts
            // the whole history of each tip.
            walker.setRevFilter(RevFilter.MERGE_BASE);
            walker.markStart(localCommit);
            walker.markStart(remoteCommit);
            RevCommit mergeBase = walker.next();

            // reset() drops the starts and filter state but keeps the parsed commits, so the same
            // walk can count; ALL turns off the merge-base filtering for the counts.
            walker.reset();
            walker.setRevFilter(RevFilter.ALL);

            //获取本地分支提交到commonBase的提交数，也就是本地分支“领先”的远程分支的提交数
            int aheadCount = RevWalkUtils.count(walker, localCommit, mergeBase);
            //获取远程分支提交到commonBase的提交数，也就是本地分支“落后”远程分支的提交数
            int behindCount = RevWalkUtils.count(walker, remoteCommit, mergeBase);
            // Example: both tips descend from base B, local has B-C-D and remote has B-E, so ahead
            // is 2 (C, D) and behind is 1 (E); the base itself is not counted.
            return new BranchTrackingStatus(remoteBranch, aheadCount, behindCount);
        }
    }

    private BranchTrackingStatus(String remote, int ahead, int behind) {
        this.refName = remote;
        this.ahead = ahead;
        this.behind = behind;
    }

    /**
     * 获取跟踪分支的名称
     *
     * @return remote branch name, e.g. "refs/remotes/origin/master"
     */
    public String getRefName() {
        return refName;
    }

    /**
     * 本地仓库“领先”远程仓库的提交个数，也就是说在那些提交中对它的祖先的更改已经存在于当前分支中
     * 但是在远程跟踪分支中却不存在。
     *
     * @return commits ahead of the remote branch
     */
    public int getAhead() {
        return ahead;
    }

    /**
     * 取本地仓库“落后”远程仓库的提交个数，也就是说在那些提交中对它的祖先的更改已经存在于远程跟踪分支中
     * 但是当前分支中却不存在。
     *
     * @return commits behind the remote branch
     */
    public int getBehind() {
        return behind;
    }
}
