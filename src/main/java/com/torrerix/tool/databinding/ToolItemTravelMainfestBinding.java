/*
 * Binds tool_item_travel_mainfest, keeping its ConstraintLayout root, a RoundTextView and an
 * ImageView. inflate builds the views and hands the root to bind. bind finds R.id.item_tv as item
 * and R.id.select_iv as selectIcon, and throws with the first missing id's resource name.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemTravelMainfestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView item;

  @NonNull
  public final ImageView selectIcon;

  private ToolItemTravelMainfestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView item, @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.item = item;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemTravelMainfestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemTravelMainfestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but does not attach. The addView below runs
    // on parent directly, so it must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_item_travel_mainfest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemTravelMainfestBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // item_tv is looked up first, so if both views are absent, it is the id reported.
    missingId: {
      id = R.id.item_tv;
      RoundTextView item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ToolItemTravelMainfestBinding((ConstraintLayout) rootView, item, selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
