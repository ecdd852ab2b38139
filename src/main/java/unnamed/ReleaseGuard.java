/*
 * Tracks whether a resource has been released, and assertNotReleased throws IllegalStateException
 * once it has. create() chooses the implementation from the constant ENABLED flag. While the flag
 * is false it returns the plain volatile-boolean guard; set true, it returns a guard that records
 * where release happened.
 */
package unnamed;

import androidx.annotation.NonNull;

/** Guard class to help track whether a resource has been released. */
public abstract class ReleaseGuard {
    static private final boolean ENABLED = false;

    @NonNull
    public static ReleaseGuard create() {
        return ENABLED ? new StackTraceReleaseGuard() : new FlagReleaseGuard();
    }

    /**
     * The private constructor limits subclasses to the nested classes.
     */
    private ReleaseGuard() {
    }

    public abstract void assertNotReleased();

    public abstract void setReleased(boolean released);

    // Heavier weight implementation that provides a stack trace.
    public static class StackTraceReleaseGuard extends ReleaseGuard {
        private volatile RuntimeException releaseTrace;

        public StackTraceReleaseGuard() { }

        @Override
        public void assertNotReleased() {
            if (releaseTrace != null) {
                throw new IllegalStateException("Already released", releaseTrace);
            }
        }

        @Override
        public void setReleased(boolean released) {
            if (released) {
                // The exception is created but not thrown, so it captures the stack of the release
                // call. A later assertNotReleased attaches it as the cause.
                releaseTrace = new RuntimeException("Released");
            } else {
                releaseTrace = null;
            }
        }
    }

    // Just a simple flag.
    public static class FlagReleaseGuard extends ReleaseGuard {
        private volatile boolean released;

        public FlagReleaseGuard() { }

        @Override
        public void assertNotReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }

        @Override
        public void setReleased(boolean released) {
            this.released = released;
        }
    }
}
