/*
 * Runnable that asks the owning connection's scheduler to schedule the request's URL and timeout,
 * using the connection's session as fetched at run time.
 */
package unnamed;

public final class PendingRunnable implements Runnable {
    public final Connection owner;
    public final RequestInfo request;

    public PendingRunnable(Connection connection, RequestInfo requestInfo) {
        this.owner = connection;
        this.request = requestInfo;
    }

    @Override
    public final void run() {
        this.owner.scheduler.schedule(Connection.getSession(this.owner), this.request.getUrl(), this.request.getTimeoutMillis());
    }
}
