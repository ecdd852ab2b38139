/*
 * A base class for Runnable steps; subclasses reach their scheduler through the protected field.
 */
package unnamed;

/** A step run on a {@link CountdownScheduler}'s executor. */
public abstract class ScheduledTask implements Runnable {
    protected final CountdownScheduler scheduler;

    protected ScheduledTask(CountdownScheduler scheduler) {
        this.scheduler = scheduler;
    }
}
