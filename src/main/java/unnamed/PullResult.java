package unnamed;

import org.eclipse.jgit.api.MergeResult;
import org.eclipse.jgit.api.RebaseResult;

/**
 * The result of a pull.
 *
 */
public class PullResult {

    private final ConfigNode fetchResult;

    private final MergeResult mergeResult;

    private final RebaseResult rebaseResult;

    private final String remoteName;

    /**
     * <p>
     * Constructor for PullResult.
     * </p>
     *
     * @param fetchResult
     *            the result of the fetch suboperation
     * @param remoteName
     *            the name of the remote
     * @param mergeResult
     *            the result of the merge suboperation
     */
    public PullResult(ConfigNode fetchResult, String remoteName,
                      MergeResult mergeResult) {
        this.fetchResult = fetchResult;
        this.remoteName = remoteName;
        this.mergeResult = mergeResult;
        this.rebaseResult = null;
    }

    /**
     * <p>
     * Constructor for PullResult.
     * </p>
     *
     * @param fetchResult
     *            the result of the fetch suboperation
     * @param remoteName
     *            the name of the remote
     * @param rebaseResult
     *            the result of the rebase suboperation
     */
    public PullResult(ConfigNode fetchResult, String remoteName,
                      RebaseResult rebaseResult) {
        this.fetchResult = fetchResult;
        this.remoteName = remoteName;
        this.mergeResult = null;
        this.rebaseResult = rebaseResult;
    }

    /**
     * Retrieve the fetch result
     *
     * @return result of the fetch operation
     */
    public ConfigNode getFetchResult() {
        return fetchResult;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (fetchResult != null)
            sb.append(fetchResult.toString());
        else
            sb.append("No fetch result");
        sb.append("\n");
        if (mergeResult != null)
            sb.append(mergeResult.toString());
        else if (rebaseResult != null)
            sb.append(rebaseResult.toString());
        else
            sb.append("No update result");
        return sb.toString();
    }

    /**
     * Retrieve the merge result
     *
     * @return result of the merge operation
     */
    public MergeResult getMergeResult() {
        return mergeResult;
    }

    /**
     * Retrieve the remote name
     *
     * @return name of the remote
     */
    public String getRemoteName() {
        return remoteName;
    }

    /**
     * Retrieve the rebase result
     *
     * @return result of the rebase operation
     */
    public RebaseResult getRebaseResult() {
        return rebaseResult;
    }

    /**
     * Checks whether the pull was successful
     *
     * @return {@code true} if merge or rebase was successful, or if there was neither
     */
    public boolean isSuccessful2() {
        if (mergeResult != null)
            return mergeResult.getMergeStatus().isSuccessful();
        else if (rebaseResult != null)
            return rebaseResult.getStatus().isSuccessful();
        else
            return true;
    }
}
