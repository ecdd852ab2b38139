/*
 * Binds the tool_item_floating_color layout: a ConstraintLayout root holding two TextViews, an
 * ImageView, a RoundTextView and a ConstraintLayout Group. The inflate overloads create the tree
 * and pass it to bind. bind looks up each child in turn and builds the holder only when all five
 * exist. Otherwise it throws a NullPointerException naming the first missing child's resource.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemFloatingColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemFloatBorder;

  @NonNull
  public final ImageView itemFloatClick;

  @NonNull
  public final RoundTextView itemFloatColor;

  /**
   * A ConstraintLayout Group is a helper that lists other views by id. Changing its visibility
   * applies to every view it lists.
   */
  @NonNull
  public final Group itemFloatGroup;

  @NonNull
  public final TextView itemFloatSelect;

  private ToolItemFloatingColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemFloatBorder, @NonNull ImageView itemFloatClick,
      @NonNull RoundTextView itemFloatColor, @NonNull Group itemFloatGroup,
      @NonNull TextView itemFloatSelect) {
    this.rootView = rootView;
    this.itemFloatBorder = itemFloatBorder;
    this.itemFloatClick = itemFloatClick;
    this.itemFloatColor = itemFloatColor;
    this.itemFloatGroup = itemFloatGroup;
    this.itemFloatSelect = itemFloatSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemFloatingColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemFloatingColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent yields fitting layout params. Attaching is handled by the
    // next step.
    View root = inflater.inflate(R.layout.tool_item_floating_color, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemFloatingColorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Children are checked in alphabetical id order: border, click, color, group, select. With
      // both color and select missing, the reported id is itemFloat_color.
      id = R.id.itemFloat_border;
      TextView itemFloatBorder = rootView.findViewById(id);
      if (itemFloatBorder == null) {
        break missingId;
      }

      id = R.id.itemFloat_click;
      ImageView itemFloatClick = rootView.findViewById(id);
      if (itemFloatClick == null) {
        break missingId;
      }

      id = R.id.itemFloat_color;
      // The assignment casts to RoundTextView. A plain view with this id throws ClassCastException
      // instead of returning null.
      RoundTextView itemFloatColor = rootView.findViewById(id);
      if (itemFloatColor == null) {
        break missingId;
      }

      id = R.id.itemFloat_group;
      // A Group is found by id like any child, so a layout without it fails binding here.
      Group itemFloatGroup = rootView.findViewById(id);
      if (itemFloatGroup == null) {
        break missingId;
      }

      id = R.id.itemFloat_select;
      TextView itemFloatSelect = rootView.findViewById(id);
      if (itemFloatSelect == null) {
        break missingId;
      }

      // All five lookups succeeded. The root is cast last, so a non-ConstraintLayout root fails
      // only now.
      return new ToolItemFloatingColorBinding((ConstraintLayout) rootView, itemFloatBorder,
          itemFloatClick, itemFloatColor, itemFloatGroup, itemFloatSelect);
    }
    // Converts the id that failed into its resource name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
