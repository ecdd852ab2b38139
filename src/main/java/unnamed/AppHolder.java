/*
 * Hands out the application from SdkManager as a Context, which is set only after SdkManager has
 * been initialised. Also declares the factory that opens a SeekableWriter for a file, where
 * isSupported says whether open may be used.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/** The application context for code without one, and the kind of file writer it opens files with. */
public final class AppHolder {

    private AppHolder() {
    }

    public static Context getContext() {
        return SdkManager.getApplication();
    }

    /** Opens a file for writing at any position. */
    public interface WriterFactory {
        SeekableWriter open(File file) throws IOException;

        /** Whether this writer can be used here. */
        boolean isSupported();
    }
}
