/*
 * Offers only the static write method. It builds a GitBundleWriter over the AdResult, adds every
 * ref of the result's repository, then adds objects through one HolderObjectFilter per source. It
 * writes the bundle last, after both refs and objects are added.
 */
package unnamed;

import org.eclipse.jgit.lib.ProgressMonitor;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the refs and objects of a result to a stream.
 */
public class ReportWriter {

  private ReportWriter() {
  }

  public static void write(
    ProgressMonitor monitor,
    OutputStream stream,
    AdResult result
  ) throws IOException {
    var writer = new GitBundleWriter(result);
    result
        .getRepository()
        .getRefs()
        .forEach(writer::addRefIds);
    List filters = new ArrayList<>();
    for (var source : result.getSource().getSources()) {
      filters.add(new HolderObjectFilter(source));
    }
    writer.addObjects(filters);
    writer.writeBundle(monitor, stream);
  }

}
