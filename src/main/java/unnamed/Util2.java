package unnamed;

import android.os.Build;

/** Device facts the player screens check (the ExoPlayer util the player code reads). */
public final class Util2 {

    /** The Android API level the app runs on. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util2() {
    }
}
