/*
 * Binds the views of the tool_item_compute_number layout to typed fields, so callers read children
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * Callers that already hold an inflated view can call bind directly. bind casts the root itself,
 * looks up each child by id and returns an immutable holder. If a child is missing, binding stops
 * with a NullPointerException whose message ends with that child's resource name.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemComputeNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flItemComputer;

  @NonNull
  public final ImageView imageItemDelete;

  @NonNull
  public final TextView tvItemNumber;

  private ToolItemComputeNumberBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flItemComputer, @NonNull ImageView imageItemDelete,
      @NonNull TextView tvItemNumber) {
    this.rootView = rootView;
    this.flItemComputer = flItemComputer;
    this.imageItemDelete = imageItemDelete;
    this.tvItemNumber = tvItemNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemComputeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemComputeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, with attach set to false, lets the inflater build layout params that
    // suit parent. Attaching is left to the next step.
    View root = inflater.inflate(R.layout.tool_item_compute_number, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemComputeNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast, not looked up. A layout whose root is not a FrameLayout fails here with
      // a ClassCastException before any child is checked.
      FrameLayout flItemComputer = (FrameLayout) rootView;

      // id is set before each lookup, so after a break it still holds the id that failed.
      id = R.id.image_item_delete;
      ImageView imageItemDelete = rootView.findViewById(id);
      if (imageItemDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      TextView tvItemNumber = rootView.findViewById(id);
      if (tvItemNumber == null) {
        break missingId;
      }

      return new ToolItemComputeNumberBinding((FrameLayout) rootView, flItemComputer,
          imageItemDelete, tvItemNumber);
    }
    // Turns the numeric id into its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
