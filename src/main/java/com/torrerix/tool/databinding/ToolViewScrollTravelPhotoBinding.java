/*
 * Wraps the tool_view_scroll_travel_photo layout: a ScrollView root holding one LinearLayout found
 * by id. The inflate overloads inflate the layout, optionally add it to a parent and call bind.
 * bind throws if the LinearLayout is absent.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewScrollTravelPhotoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout layout;

  /**
   * Reached only through bind, with a layout that was checked to be non-null.
   */
  private ToolViewScrollTravelPhotoBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewScrollTravelPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewScrollTravelPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the ScrollView root is returned. Attaching is done by the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_view_scroll_travel_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewScrollTravelPhotoBinding bind(@NonNull View rootView) {
    int id;
    // With only one child, the break path always reports R.id.layout.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new ToolViewScrollTravelPhotoBinding((ScrollView) rootView, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
