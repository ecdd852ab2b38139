/*
 * One shared instance shows each text as a short toast on SdkManager's application context. show
 * must run on a thread with a Looper, normally the main thread.
 */
package unnamed;

import android.widget.Toast;

/** Shows the anti-addiction dialogs' messages as toasts. */
public final class ToastManager {

    private static final ToastManager INSTANCE = new ToastManager();

    private ToastManager() {
    }

    public static ToastManager getInstance() {
        return INSTANCE;
    }

    public void show(String text) {
        Toast.makeText(SdkManager.getApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
