/*
 * Keeps the Application and two flags given to init, so init must run before getAppContext, which
 * otherwise throws IllegalStateException.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {
    private static Application application;
    private static boolean isMainProcess;
    private static boolean isDebugMode;


    /**
     * True only when Logger3.isLoggable() returned true and debug was true at the last init call.
     */
    public static boolean isReady() {
        return isMainProcess && isDebugMode;
    }

    public static Context getAppContext() {
        if (application == null) throw new IllegalStateException(StringDecoder.encrypt(""));
        return application.getApplicationContext();
    }

    public static void init(Application app, boolean debug) {
        application = app;
        isMainProcess = Logger3.isLoggable();
        isDebugMode = debug;
        SdkRegistry.INSTANCE.register(app);
    }
}
