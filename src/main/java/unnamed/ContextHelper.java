package unnamed;

import android.content.Context;
import android.os.Build;

public class ContextHelper {
    // On API 21 and 22 the application context is used instead of the given one
    public static Context getSafeContext(Context context) {
        if (Build.VERSION.SDK_INT < 21 || Build.VERSION.SDK_INT > 22) {
            return context;
        }
        return context.getApplicationContext();
    }

    private static final ContextHelper INSTANCE = new ContextHelper();

    public static ContextHelper getInstance() {
        return INSTANCE;
    }

    /** Hands the callback the channel written into the app's APK (ProductInfoProvider), "" when it carries none. */
    public void runWithContext(Context context, Callback callback) {
        String channel = ProductInfoProvider.readChannel(getSafeContext(context), SdkManager.getUserHolder().getOaid());
        callback.onResult(channel != null ? channel : "");
    }

    public interface Callback {
        void onResult(String value);
    }
}
