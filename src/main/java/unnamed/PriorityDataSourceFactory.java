package unnamed;

import com.google.android.exoplayer2.util.PriorityTaskManager;
import com.google.android.exoplayer2.upstream.PriorityDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * A {@link DataSource.Factory} that produces {@link PriorityDataSource} instances.
 */
public final class PriorityDataSourceFactory implements DataSource.Factory {

    private final DataSource.Factory upstreamFactory;
    private final PriorityTaskManager priorityTaskManager;
    private final int priority;

    /**
     * @param upstreamFactory The factory from which to obtain upstream {@link DataSource2}
     *     instances.
     * @param priorityTaskManager The {@link PriorityTaskManager}.
     * @param priority The priority with which to register each instance created by this factory.
     */
    public PriorityDataSourceFactory(
            DataSource.Factory upstreamFactory, PriorityTaskManager priorityTaskManager, int priority) {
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
