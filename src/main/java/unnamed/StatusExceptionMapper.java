package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

/**
 * An interface for mapping {@link Status} to {@link Exception}.
 */
@KeepForSdk
public interface StatusExceptionMapper {

  /**
   * Mapping information in form of {@link Status} to {@link Exception}.
   *
   * @param status exception information.
   * @return An exception instance for the given status.
   */
  @RecentlyNonNull
  @KeepForSdk
  Exception createException(@RecentlyNonNull Status status);
}
