/*
 * Declares a single no-argument action whose run may throw any Throwable, checked or not.
 */
package unnamed;

public abstract class ThrowingRunnable {
    
    public abstract void run() throws Throwable;
    
}
