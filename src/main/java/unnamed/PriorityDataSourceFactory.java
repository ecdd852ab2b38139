package unnamed;

import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.upstream.PriorityDataSource;

/**
 * A {@link DataSource2.Factory2} that produces {@link PriorityDataSource} instances.
 */
public final class PriorityDataSourceFactory implements DataSource2.Factory2 {

    private final DataSource2.Factory2 upstreamFactory;
    private final PriorityTaskManager priorityTaskManager;
    private final int priority;

    /**
     * @param upstreamFactory The factory from which to obtain upstream {@link DataSource2}
     *     instances.
     * @param priorityTaskManager The {@link PriorityTaskManager}.
     * @param priority The priority with which to register each instance created by this factory.
     */
    public PriorityDataSourceFactory(
            DataSource2.Factory2 upstreamFactory, PriorityTaskManager priorityTaskManager, int priority) {
        this.upstreamFactory = upstreamFactory;
        this.priorityTaskManager = priorityTaskManager;
        this.priority = priority;
    }

    @Override
    public PriorityDataSource createDataSource() {
        // Each call takes a fresh upstream source and wraps it with the same manager and priority.
        // All created instances therefore share one priority level.
        return new PriorityDataSource(
                upstreamFactory.createDataSource(), priorityTaskManager, priority);
    }
}
