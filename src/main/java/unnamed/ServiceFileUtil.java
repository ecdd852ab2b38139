package unnamed;

import com.google.common.io.Closer;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/** Util to read and write lines in a service file. */
public final class ServiceFileUtil {

  public static final String SERVICES_DIR ="META-INF/services";

  private ServiceFileUtil() {}

  public static String serviceFilePath(String serviceName) {
    // For example, serviceName "a.B" gives "META-INF/services/a.B".
    return "META-INF/services" + '/' + serviceName;
  }

  /** Writes {@code lines} to the {@code out} stream. */
  public static void writeLines(Collection<String> lines, OutputStream out)
      throws IOException {
    // The writer is flushed but not closed, so out stays open for the caller.
    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, CharsetConstants.DEFAULT_CHARSET));
    for (String line : lines) {
      writer.write(line);
      writer.newLine();
    }
    // Without this flush, buffered lines would not reach out.
    writer.flush();
  }

  /** Reads all of the lines that contain valid service implementation names. */
  public static Set<String> readServiceLines(InputStream in) throws IOException {
    // A set drops duplicate names and does not keep file order.
    Set<String> names = new HashSet<>();
    Closer closer = Closer.create();
    try {
      // Registered so the finally block closes the reader, which also closes in.
      BufferedReader reader = closer.register(new BufferedReader(new InputStreamReader(in, CharsetConstants.DEFAULT_CHARSET)));
      String line;
      while ((line = reader.readLine()) != null) {
        // Ignore everything from the first '#' to the end of the line
        int commentIndex = line.indexOf('#');
        // For example, "  a.B # note" becomes "a.B" after the trim.
        if (commentIndex >= 0) {
            line = line.substring(0, commentIndex);
        }
        line = line.trim();
        // Blank lines and lines holding only a comment add nothing.
        if (!line.isEmpty()) {
          names.add(line);
        }
      }
    } catch (Throwable e) {
      throw closer.rethrow(e);
    } finally {
      closer.close();
    }
    return names;
  }
}
