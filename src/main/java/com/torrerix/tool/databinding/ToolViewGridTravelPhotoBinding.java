/*
 * Gives callers typed, non-null references to the five named children of the
 * tool_view_grid_travel_photo layout. Both inflate overloads create the layout and pass its root
 * to bind, which looks up and checks each child, then builds the immutable binding. bind can also
 * wrap a root that was inflated elsewhere. A missing child ends binding with a
 * NullPointerException that names it.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewGridTravelPhotoBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final ImageView selectCircle;

  @NonNull
  public final Group selectGroup;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private ToolViewGridTravelPhotoBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull FlexboxLayout container, @NonNull TextView date, @NonNull TextView selectAll,
      @NonNull ImageView selectCircle, @NonNull Group selectGroup) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.selectAll = selectAll;
    this.selectCircle = selectCircle;
    this.selectGroup = selectGroup;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewGridTravelPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewGridTravelPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams for the root. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tool_view_grid_travel_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewGridTravelPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block past the return and leaves id on the view that was
    // not found; if select_circle is absent, id is R.id.select_circle when the exception is
    // thrown.
    missingId: {
      id = R.id.container;
      FlexboxLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_circle;
      ImageView selectCircle = rootView.findViewById(id);
      if (selectCircle == null) {
        break missingId;
      }

      id = R.id.select_group;
      Group selectGroup = rootView.findViewById(id);
      if (selectGroup == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RoundConstraintLayout, even when
      // all five children were found.
      return new ToolViewGridTravelPhotoBinding((RoundConstraintLayout) rootView, container, date,
          selectAll, selectCircle, selectGroup);
    }
    // The message is the StringCrypto prefix followed by the full resource name, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
