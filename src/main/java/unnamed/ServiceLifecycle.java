/*
 * Service-style lifecycle callbacks: destroy, start command, and binding that returns an IBinder.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;

public interface ServiceLifecycle {
    void onDestroy();
    void onStartCommand(Intent intent, int flags, int startId);
    IBinder onBind(Intent intent);
}
