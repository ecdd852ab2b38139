/*
 * Static helpers for folders under the app's files and cache directories, plus file size, deletion
 * and UTF-8 decoding. The size, delete and decode helpers return a neutral value for null input
 * instead of throwing.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * 文件与字节工具：SDK 的目录、文件大小、删除、响应体解码
 */
public final class ByteDecoder {

    private ByteDecoder() {
    }

    public static File getDirectory(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            // The File is returned whether or not mkdirs succeeded, so callers that need the
            // folder to exist check exists().
            dir.mkdirs();
        }
        return dir;
    }

    public static File getCacheDir(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static long getFileSize(File file) {
        // Returns 0 for a null or missing file.
        return file != null && file.exists() ? file.length() : 0L;
    }

    public static boolean deleteFile(String path) {
        // Returns false for a null path or when File.delete fails, as it does for a non-empty
        // directory.
        return path != null && new File(path).delete();
    }

    public static String decode(byte[] data) {
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }
}
