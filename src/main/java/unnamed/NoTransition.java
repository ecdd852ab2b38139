/*
 * Provides one shared do-nothing ViewTransition and one shared factory that returns it whatever
 * the data source or first-resource flag. Both are handed out through unchecked generic casts,
 * which hold because the transition never uses its type parameter.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

/**
 * A {@link ViewTransition} that performs no transition.
 *
 * @param <R> The type of resource.
 */
public class NoTransition<R> implements ViewTransition<R> {
    private static final ResourceFetcher<?> FACTORY = new NoTransitionFactory<>();
    public static final NoTransition<?> INSTANCE = new NoTransition<>();

    public static class NoTransitionFactory<R> implements ResourceFetcher<R> {

        @Override
        public ViewTransition<R> build(DataSource dataSource, boolean isFirstResource) {
            return (ViewTransition<R>) INSTANCE;
        }
    }

    public static <R> ViewTransition<R> get() {
        return (ViewTransition<R>) INSTANCE;
    }

    public static <R> ResourceFetcher<R> getFactory() {
        return (ResourceFetcher<R>) FACTORY;
    }

    @Override
    public boolean transition(R current, ViewAdapter adapter) {
        // Returns false without touching the resource or the adapter.
        return false;
    }
}
