/*
 * Runs a subclass's startUp, run and shutDown in that order as one task handed to an executor,
 * while presenting the Service interface through a private ServiceBase delegate that keeps the
 * lifecycle state. Most Service methods are final and forward to that delegate, and the task
 * reports each outcome back through notifyStarted, notifyStopped or notifyFailed.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.Service;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

@GwtIncompatible
public abstract class ThreadedService implements Service {
  private static final Logger logger = Logger.getLogger(ThreadedService.class.getName());

  private final Service delegate =
      new ServiceBase() {
        @Override
        public final void doStart() {
          // doStart submits the whole lifecycle as one Runnable to the executor that
          // ThreadFactories.namedExecutor builds from getExecutor() and a supplier calling
          // serviceName().
          ThreadFactories.namedExecutor(
                  ThreadedService.this.getExecutor(),
                  new ValueSupplier<String>() {
                    @Override
                    public String get() {
                      return ThreadedService.this.serviceName();
                    }
                  })
              .execute(
                  new Runnable() {
                    @Override
                    public void run() {
                      try {
                        ThreadedService.this.startUp();
                        // Reached only if startUp returned normally; when startUp throws, the
                        // outer catch reports failure and neither run nor shutDown is called.
                        notifyStarted();
                        if (isRunning()) {
                          // Still running: execute the service body on this thread.
                          try {
                            ThreadedService.this.run();
                          } catch (Throwable t) {
                            // Try to shut down, logging any failure of that, then report the
                            // original failure.
                            try {
                              // After run fails, shutDown is still tried; an Exception from it is
                              // only logged, so notifyFailed receives the failure from run.
                              ThreadedService.this.shutDown();
                            } catch (Exception ignored) {
                              ThreadedService.getLogger()
                                  .log(
                                      Level.WARNING,
                                      "Error while attempting to shut down the "
                                          + "service after failure.",
                                      ignored);
                            }
                            notifyFailed(t);
                            // Keeps the normal shutDown and notifyStopped below from running after
                            // a failure.
                            return; // Exit.
                          }
                        }

                        // Shut down the service normally.
                        ThreadedService.this.shutDown();
                        // Reached when run returned or was skipped because the service was no
                        // longer running; a throw from this shutDown goes to notifyFailed instead.
                        notifyStopped();
                      } catch (Throwable t) {
                        notifyFailed(t);
                      }
                    }
                  });
        }

        @Override
        public void doCancelStart() {
          ThreadedService.this.onStartCancelled();
        }

        @Override
        public String toString() {
          return ThreadedService.this.toString();
        }
      };

  public static Logger getLogger() {
    return logger;
  }

  @Override
  public final void addListener(Listener listener, Executor executor) {
    this.delegate.addListener(listener, executor);
  }

  /**
   * Returns this rather than the delegate so chained calls stay on the outer service; 〇〇hqhbf does
   * the same.
   */
  @CanIgnoreReturnValue
  @Override
  public final Service OO〇8hqhbf() {
    this.delegate.OO〇8hqhbf();
    return this;
  }

  @Override
  public final void Oo0hqhbf() {
    this.delegate.Oo0hqhbf();
  }

  /**
   * Each execute call starts what ThreadFactories.newThread returns for serviceName() and the
   * command.
   */
  public Executor getExecutor() {
    return new Executor() {
      @Override
      public void execute(Runnable command) {
        ThreadFactories.newThread(serviceName(), command).start();
      }
    };
  }

  @Override
  public final boolean isRunning() {
    return delegate.isRunning();
  }

  public String serviceName() {
    return getClass().getSimpleName();
  }

  @Override
  public String toString() {
    // A null name or state prints as "null"; the capacity adds 3 for " [" and "]", so name "Feed"
    // with state text "RUNNING" gives "Feed [RUNNING]", 4 + 3 + 7 = 14 characters.
    String nameText = String.valueOf(serviceName());
    String stateText = String.valueOf(state());
    return new StringBuilder(nameText.length() + 3 + stateText.length())
        .append(nameText)
        .append(" [")
        .append(stateText)
        .append("]")
        .toString();
  }

  @Override
  public final Service.State state() {
    return delegate.state();
  }

  @Override
  public final void 〇O8hqhbf(Duration timeout) throws TimeoutException {
    // This overload and 〇oOhqhbf use the Service interface's default body rather than calling the
    // delegate.
    Service.super.〇O8hqhbf(timeout);
  }

  @Override
  public final Throwable failureCause() {
    return delegate.failureCause();
  }

  @Override
  public final void 〇Ooohqhbf(long timeout, TimeUnit unit) throws TimeoutException {
    delegate.〇Ooohqhbf(timeout, unit);
  }

  @Override
  public final void 〇o0〇o0hqhbf(long timeout, TimeUnit unit) throws TimeoutException {
    delegate.〇o0〇o0hqhbf(timeout, unit);
  }

  @Override
  public final void 〇oOhqhbf(Duration timeout) throws TimeoutException {
    Service.super.〇oOhqhbf(timeout);
  }

  @Override
  public final void 〇o〇0O〇0Ohqhbf() {
    delegate.〇o〇0O〇0Ohqhbf();
  }

  @CanIgnoreReturnValue
  @Override
  public final Service 〇〇hqhbf() {
    this.delegate.〇〇hqhbf();
    return this;
  }

  /**
   * The service body; startUp, onStartCancelled and shutDown below default to doing nothing.
   */
  public abstract void run() throws Exception;

  public void startUp() throws Exception {}

  @Beta
  public void onStartCancelled() {}

  public void shutDown() throws Exception {}
}
