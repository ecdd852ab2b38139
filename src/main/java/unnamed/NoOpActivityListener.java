package unnamed;

import android.app.Activity;

/** An {@link ActivityListener} that does nothing. */
public final class NoOpActivityListener implements ActivityListener {

  @Override
  public void onActivityReady(Activity activity) {
    // Do nothing
  }
}
