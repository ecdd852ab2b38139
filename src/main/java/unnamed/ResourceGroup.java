/*
 * Opens one reftable reader per DfsReftable through a shared DfsReader, keeps tables and readers
 * in the same order, and closes every reader together. Groups are built only by open, which closes
 * any readers it already opened if one fails.
 */
package unnamed;

import java.io.IOException;
import org.eclipse.jgit.internal.storage.dfs.DfsReader;
import org.eclipse.jgit.internal.storage.dfs.DfsReftable;
import org.eclipse.jgit.internal.storage.reftable.ReftableReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResourceGroup implements AutoCloseable {
    /**
     * Index-aligned with resources once open has returned.
     */
    private final List<DfsReftable> sources;
    private final List<ReftableReader> resources;

    private ResourceGroup(int size) {
        this.sources = new ArrayList<>(size);
        this.resources = new ArrayList<>(size);
    }

    public static ResourceGroup open(DfsReader source, List<DfsReftable> sources) throws IOException {
        ResourceGroup result = new ResourceGroup(sources.size());
        try {
            for (DfsReftable entry : sources) {
                result.sources.add(entry);
                result.resources.add(entry.open(source));
            }
        } catch (Throwable e) {
            result.close();
            throw e;
        }

        return result;
    }

    public List<DfsReftable> getSources() {
        return Collections.unmodifiableList(this.sources);
    }

    @Override
    public void close() {
        // One reader failing to close does not stop the others from closing.
        for (ReftableReader resource : this.resources) {
            try {
                resource.close();
            } catch (IOException e) {
                // ignore exceptions
            }
        }
    }

    public List<ReftableReader> getResources() {
        return Collections.unmodifiableList(this.resources);
    }
}
