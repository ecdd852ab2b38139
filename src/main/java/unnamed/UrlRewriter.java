package unnamed;

import androidx.annotation.Nullable;

/**
 * A rewriter of URLs.
 */
public interface UrlRewriter {

    /**
     * May return null, so callers must handle a null result.
     */
    @Nullable
    String rewriteUrl(String url);
}
