/*
 * Wraps an Activity in an untyped delegate and answers type checks and casts on it. Only the
 * Activity constructor completes, so every built wrapper holds a non-null Activity and isActivity
 * is always true.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.RecentlyNonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Wrapper for an Activity.
 */
@KeepForSdk
public class ActivityWrapper {
  private final Object delegate;

  public ActivityWrapper(@RecentlyNonNull Activity activity) {
    // Fails fast with the given message on null, before the field is assigned.
    Preconditions.checkNotNull(activity, "Activity must not be null");
    delegate = activity;
  }

  /**
   * Returns true if this underlying delegate is an activity.
   */
  public final boolean isActivity() {
      return delegate instanceof Activity;
  }

  /**
   * Returns the underlying activity.
   */
  @NonNull
  @KeepForSdk
  public FragmentActivity getFragmentActivity() {
     // Throws ClassCastException when the delegate is a plain Activity, so check
     // isFragmentActivity first.
     return (FragmentActivity) delegate;
  }

  @KeepForSdk
  public boolean isFragmentActivity() {
      return delegate instanceof FragmentActivity;
  }

  @KeepForSdk
  public ActivityWrapper(@RecentlyNonNull ContextWrapper contextWrapper) {
    // Always throws, so no wrapper can be built around a ContextWrapper.
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the underlying activity.
   */
  @NonNull
  @KeepForSdk
  public Activity getActivity() {
    return (Activity) delegate;
  }

  @NonNull
  @KeepForSdk
  public Object getDelegate() {
    return delegate;
  }

  @KeepForSdk
  public boolean isFragmentBacked() {
    // Fixed to false whatever the delegate is.
    return false;
  }
}
