package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.Executor;

/** Shared executors for UI and background work. */
public final class Executors2 {

  /**
   * Both executors are final shared instances used by every caller.
   */
  @RecentlyNonNull public static final Executor uiExecutor = new UiExecutor();
  public static final Executor backgroundExecutor = new BackgroundExecutor();

  private Executors2() {}
}
