/*
 * Declares a fetch that takes a CachedPack and a collection of relative paths and may return null.
 * FetchResult is an immutable holder for the ref string, label and length that such a fetch
 * produces.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.internal.storage.pack.CachedPack;

public interface RefFetcher {
    /**
     * @param filter        过滤器
     * @param relativePaths 相对路径
     * @return FetchResult，可能为 {@code null}
     * @throws IOException 如果发生异常
     */
    @Nullable
    FetchResult fetch(CachedPack filter, Collection<String > relativePaths) throws IOException;

    /**
     * All fields are final and set only by the constructor, so a result cannot change after it is
     * created.
     */
    class FetchResult {

        private final String ref;
        private final String label;
        private final long length;

        public FetchResult(String ref, String label, long length) {
            this.ref = ref;
            this.label = label;
            this.length = length;
        }

        public String getRef() {
            return ref;
        }

        public String getLabel() {
            return label;
        }

        public long getLength() {
            return length;
        }
    }
}
