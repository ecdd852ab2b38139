/*
 * Wraps a Runnable and catches any Throwable it throws; the Throwable is printed unless it is a
 * NoClassDefFoundError, and is never rethrown. The public timestamp is stored but not read here.
 */
package unnamed;

public class SafeRunnable implements Runnable {
    private Runnable delegate;
    public long timestamp;

    public SafeRunnable(Runnable delegate, long timestamp) {
        this.delegate = delegate;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        try {
            if(this.delegate != null) {
                this.delegate.run();
                // The delegate is cleared only after a normal return. A delegate that threw is
                // kept and runs again on the next run() call.
                this.delegate = null;
            }
        } catch(Throwable throwable) {
            if(!(throwable instanceof NoClassDefFoundError)) {
                throwable.printStackTrace();
            }
        }
    }
}
