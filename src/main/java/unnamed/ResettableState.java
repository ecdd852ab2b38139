/*
 * Holds an optional pending request and an active flag; reset returns both to null and false.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ResettableState {

  @Nullable
  public PendingRequest pending;

  public boolean active;

  public void reset() {
    pending = null;
    active = false;
  }
}
