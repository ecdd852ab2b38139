/*
 * A singleton whose one method reports hooking-framework frames found on the calling thread's
 * stack.
 */
package unnamed;

/** Looks for a hooking framework (Xposed) in the process: its hooks leave the framework's frames on every stack. */
public final class HookDetector {
    private static final HookDetector instance = new HookDetector();

    public static HookDetector getInstance() {
        return instance;
    }

    /** The hooking framework's classes on the current stack, one after the other, or "" when there are none. */
    public String getHookInfo() {
        StringBuilder info = new StringBuilder();
        // A new Throwable captures this thread's stack at the call; each frame whose class name
        // contains "xposed" in any case adds the name and a semicolon, repeats included.
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (element.getClassName().toLowerCase().contains("xposed")) {
                info.append(element.getClassName()).append(';');
            }
        }
        return info.toString();
    }
}
