/*
 * Gzips the UTF-8 text and Base64-encodes the result on one line, falling back to the original
 * text on failure.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * Shortens a request body for the log: gzip, then Base64.
 */
public final class Compressor {
    private Compressor() {
    }

    public static String compress(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes gzip before toByteArray, which writes the gzip trailer;
        // reading any earlier would give a truncated stream.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // On an IOException the caller gets the plain text back, so the result may be either
            // form.
            return text;
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
