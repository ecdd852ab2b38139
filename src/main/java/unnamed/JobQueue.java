package unnamed;

/**
 * Results are taken per job, but validity is checked by job id only.
 */
public interface JobQueue {
    /**
     * Takes the result for the given job, waiting if necessary.
     *
     * @throws InterruptedException if interrupted while waiting
     */
    ApiResult take(Job2 job) throws InterruptedException;

    boolean isValid(String jobId);
}
