package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;

/**
 * Helper class to handle becoming noisy signals from the device.
 * <p>
 * Calling {@link #setEnabled} registers and unregisters the noisy audio receiver.
 */
public final class NoisyAudioReceiver {

    /**
     * Noisy listener interface.
     */
    public interface NoisyListener {
        void onNoisy();
    }

    /**
     * Noisy receiver class.
     */
    public final class NoisyReceiver extends BroadcastReceiver implements Runnable {

        private final Handler uiHandler;
        private final NoisyListener noisyListener;

        public NoisyReceiver(Handler eventHandler, NoisyListener listener) {
            this.uiHandler = eventHandler;
            this.noisyListener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                // Posting to the handler moves the listener call from the broadcast thread to the
                // handler's thread.
                uiHandler.post(this);
            }
        }

        @Override
        public void run() {
            // The flag is checked again when the posted task runs. An event queued before
            // setEnabled(false) is then dropped.
            if (registered) {
                noisyListener.onNoisy();
            }
        }
    }

    private final Context context;
    private final NoisyReceiver receiver;
    private boolean registered;

    /**
     * Constructor.
     *
     * @param context
     *          The context; its application context is kept.
     * @param eventHandler
     *          The handler on which noisy events are delivered.
     * @param listener
     *          The listener for noisy events.
     */
    public NoisyAudioReceiver(Context context, Handler eventHandler, NoisyListener listener) {
        // Keeping the application context means the registration does not hold on to the caller's
        // context, such as an Activity.
        this.context = context.getApplicationContext();
        receiver = new NoisyReceiver(eventHandler, listener);
    }

    /**
     * Start or stop the listening for noisy audio receiver.
     *
     * @param enabled
     *          <code>true</code> to enable, <code>false</code> to disable.
     */
    public void setEnabled(boolean enabled) {
        // The flag makes repeated calls harmless. It prevents double registration and prevents
        // unregistering a receiver that is not registered, which Android rejects with
        // IllegalArgumentException.
        if (enabled && !registered) {
            context.registerReceiver(receiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            registered = true;
        } else if (!enabled && registered) {
            context.unregisterReceiver(receiver);
            registered = false;
        }
    }
}
