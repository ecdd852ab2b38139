/*
 * Binds the crash-red-packet fragment layout. `inflate` builds
 * R.layout.common_sdk_fun_fragment_crash_red_packet, and `bind` finds four child views by id.
 * These are an image, a nested ConstraintLayout and two TextViews, held in final fields beside the
 * root. The first id that is absent stops the lookups and is named at the end of a
 * NullPointerException message.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;

import unnamed.StringCrypto;

public final class CommonSdkFunFragmentCrashRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView chestIv;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tv;

  private CommonSdkFunFragmentCrashRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chestIv, @NonNull ConstraintLayout layout, @NonNull TextView time,
      @NonNull TextView tv) {
    this.root = rootView;
    this.chestIv = chestIv;
    this.layout = layout;
    this.time = time;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkFunFragmentCrashRedPacketBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with `parent` for layout params but attached only by the explicit
   * `addView`. That step needs a non-null `parent` when `attachToParent` is true.
   */
  @NonNull
  public static CommonSdkFunFragmentCrashRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_sdk_fun_fragment_crash_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The `rootView` must be a ConstraintLayout, or the cast when constructing throws
   * ClassCastException.
   */
  @NonNull
  public static CommonSdkFunFragmentCrashRedPacketBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The lookups run chest_iv, layout, time, tv in that order. If both time and tv are missing,
    // the break happens at time, so only time is reported.
    missingId: {
      id = R.id.chest_iv;
      ImageView chestIv = rootView.findViewById(id);
      if (chestIv == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new CommonSdkFunFragmentCrashRedPacketBinding((ConstraintLayout) rootView, chestIv,
          layout, time, tv);
    }
    // `getResourceName` maps the failing numeric id back to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
