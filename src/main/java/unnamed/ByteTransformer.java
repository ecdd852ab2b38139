/*
 * Appends log text to a file and passes request bodies through untouched: transform and encode
 * hand back the very array they receive, so the caller and the sender share it.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 字节处理：写日志文件；请求体按原样发送（本机的服务端替身读取明文）
 */
public final class ByteTransformer {

    private ByteTransformer() {
    }

    public static void write(String path, String text) {
        // A null or empty path, or null text, writes nothing.
        if (path == null || path.isEmpty() || text == null) {
            return;
        }
        // The stream opens in append mode, so each call adds to the end of the file; an
        // IOException drops that text silently.
        try (FileOutputStream out = new FileOutputStream(path, true)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    public static byte[] transform(byte[] body) {
        return body;
    }

    public static byte[] encode(byte[] body) {
        return body;
    }
}
