/*
 * Static front for logging that forwards every call to one shared Logger7 instance and returns
 * whatever it returns. It also tracks whether logging is allowed as the AND of a system property
 * switch and a user switch. The property is read once when the class loads and again on each
 * setUserEnabled call. The forwarding methods do not consult isLoggable themselves.
 */
package unnamed;

import android.content.Context;

public final class LogFacade {
    
    public static final Logger7 impl = new DefaultLogImpl();
    
    private static boolean ctrlEnabled;
    
    private static boolean userEnabled;
    
    static {
        readLogControl();
    }
    public static void initLogger(Context context, String version) {
        // Despite the method's name, the version string is passed to impl.toastLong.
        impl.toastLong(context, version);
    }
    
    public static void setLogPath(Context context, String info){
        // Passes info to impl.toastShort; nothing here sets a path.
        impl.toastShort(context, info);
    }
    
    private static void readLogControl() {
        String logControl = SystemPropertyReader.get("persist.sys.log.ctrl", "no");
        // Only the exact string "yes" enables control; any other value disables it.
        ctrlEnabled = logControl.equals("yes");
    }
    
    
    
    public static boolean isLoggable() {
        return ctrlEnabled && userEnabled;
    }
    
    public static void setUserEnabled(boolean enabled) {
        // The property is re-read first, so a change made after class load takes effect together
        // with the new user choice.
        readLogControl();
        userEnabled = enabled;
    }
    
    public static int verbose(String tag, String msg) {
        return impl.verbose(tag, msg);
    }
    
    public static int verboseThrowable(String tag, Throwable tr) {
        return impl.verboseThrowable(tag, tr);
    }
    
    public static int debug(String tag, String msg) {
        return impl.debug(tag, msg);
    }
    
    public static int info(String tag, String msg) {
        return impl.info(tag, msg);
    }
    
    public static int warn(String tag, String msg) {
        return impl.warn(tag, msg);
    }
    
    public static int warnThrowable(String tag, String msg, Throwable tr) {
        return impl.warnWithThrowable(tag, msg, tr);
    }
    
    public static int error(String tag, String msg) {
        return impl.error(tag, msg);
    }
    
    public static int errorThrowable(String tag, String msg, Throwable tr) {
        return impl.errorWithThrowable(tag, msg, tr);
    }
    
    public static void initLog(Context context, String info) {
        // Forwards info to impl.toast.
        impl.toast(context, info);
    }
    
    public static String stackTraceToString(Throwable tr) {
        return impl.stackTraceString(tr);
    }
}
