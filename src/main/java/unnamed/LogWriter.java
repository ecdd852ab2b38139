/*
 * Appends text lines to one file in an application directory, doing the file work on a background
 * I/O thread. The file name is fixed at construction. Each write looks up the Application through
 * ServiceLocator and resolves the directory through ByteDecoder. It then deletes the file if it
 * has grown past the size cap and appends the line. Every method also measures its own elapsed
 * milliseconds and prints them only when they exceed a fixed constant.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogWriter {

    private final String fileName;

    /**
     * 268435456 bytes is 256 × 1024 × 1024 (256 MiB); the check uses ">", so a file of exactly
     * this size is still appended to.
     */
    private static final long MAX_FILE_SIZE = 268435456L;
    
    private static final String LOG_DIRECTORY = StringCrypto.encrypt("");

    /**
     * A null or empty argument falls back to a default from StringCrypto; the value is used as the
     * file's name inside the log directory, not as a directory.
     */
    public LogWriter(@Nullable String dirName) {
        if (TextUtils.isEmpty(dirName)) {
            this.fileName = StringCrypto.encrypt("");
        } else {
            this.fileName = dirName;
        }
    }

    /**
     * Static accessor used from the background task; it returns the name fixed by the constructor.
     */
    public static String getFileName(LogWriter logWriter) {
        long start = System.currentTimeMillis();
        String fileName = logWriter.fileName;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158846444L) {
            System.out.println(cost + "");
        }
        return fileName;
    }

    // Appends the line on an I/O thread, deleting the file first once it exceeds MAX_FILE_SIZE.
    public void writeLine(String log) {
        long start = System.currentTimeMillis();
        // The task is queued on the I/O pool, so writeLine returns before the line reaches the
        // file.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {

            @Override
            public Object doInBackground() throws Throwable {
                long start = System.currentTimeMillis();
                Application application = ServiceLocator.get(SdkConfig3.class).getApplication();
                // Without an Application the directory cannot be resolved, so the line is dropped
                // and nothing is written.
                if (application == null) {
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1755158846444L) {
                        System.out.println(cost + "");
                    }
                    return null;
                } else {
                    File file = new File(ByteDecoder.getDirectory(application, StringCrypto.encrypt("")), LogWriter.getFileName(LogWriter.this));
                    long fileSize = ByteDecoder.getFileSize(file);
                    // After the file is deleted, the append below recreates it, so the new line
                    // starts a fresh file rather than being lost.
                    if (file.exists() && fileSize > MAX_FILE_SIZE) {
                        ByteDecoder.deleteFile(file.getPath());
                    }
                    // Opens in append mode; the added "\n" keeps one entry per line.
                    FileIOUtils.writeFileFromString(file, log + "\n", true);
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1755158846444L) {
                        System.out.println(cost + "");
                    }
                    return null;
                }
            }

            @Override
            public void onCancel() {
                long start = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1755158846444L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onFail(Throwable fe) {
                long start = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1755158846444L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onSuccess(Object result) {
                long start = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1755158846444L) {
                    System.out.println(cost + "");
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158846444L) {
            System.out.println(cost + "");
        }
    }
}
