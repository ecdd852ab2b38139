/*
 * Contract that builds a view transition from a resource's data source and whether it is the first
 * resource.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

/** Makes the {@link ViewTransition} to show a loaded resource with, given where it came from. */
public interface ResourceFetcher<R> {
    ViewTransition<R> build(DataSource dataSource, boolean isFirstResource);
}
