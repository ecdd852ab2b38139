/*
 * Reads a UTF-8 text file from a directory into one string and joins its lines with no separators.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public final class FileUtils {

    public static String readFileContents(String path, String fileName) {
        File file;
        BufferedReader reader = null;
        StringBuilder fileContents = new StringBuilder();
        String encoding = "UTF-8";

        try {
            file = new File(path, fileName);
            // A missing file gives null, which callers can tell apart from the empty string an
            // empty file gives.
            if (!file.exists()) {
                return null;
            }

            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), encoding));
            String line;

            while((line = reader.readLine()) != null) {
                // readLine strips line terminators and nothing adds them back, so a file holding
                // "a", newline, "b" comes back as "ab".
                fileContents.append(line);
            }
        } catch (IOException e) {
            // return whatever was read before the failure
            return fileContents.toString();
        } finally {
            // A failure to close is swallowed so it never replaces the result being returned.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Throwable ignore) {
            }
        }

        return fileContents.toString();
    }
}
