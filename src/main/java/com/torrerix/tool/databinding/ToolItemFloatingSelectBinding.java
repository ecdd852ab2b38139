/*
 * Provides typed references into the tool_item_floating_select layout: a ConstraintLayout root
 * with an ImageView, a ConstraintLayout Group, a RoundImageView and a TextView. The inflate
 * overloads create the view tree and pass it to bind. bind checks each child in a fixed order and
 * builds the immutable holder once all four are found. The first missing child stops binding with
 * a NullPointerException that names its resource.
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

import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemFloatingSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemFloatingClick;

  /**
   * A ConstraintLayout Group toggles the visibility of the views it references, not of a subtree
   * of its own.
   */
  @NonNull
  public final Group itemFloatingGroup;

  @NonNull
  public final RoundImageView itemFloatingIv;

  @NonNull
  public final TextView itemFloatingSelect;

  private ToolItemFloatingSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemFloatingClick, @NonNull Group itemFloatingGroup,
      @NonNull RoundImageView itemFloatingIv, @NonNull TextView itemFloatingSelect) {
    this.rootView = rootView;
    this.itemFloatingClick = itemFloatingClick;
    this.itemFloatingGroup = itemFloatingGroup;
    this.itemFloatingIv = itemFloatingIv;
    this.itemFloatingSelect = itemFloatingSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemFloatingSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemFloatingSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params here. Attaching is deferred to the check below.
    View root = inflater.inflate(R.layout.tool_item_floating_select, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemFloatingSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order is click, group, iv, then select, and the first missing one is reported. For
      // example, if iv and select are both absent, the message names item_floating_iv.
      id = R.id.item_floating_click;
      ImageView itemFloatingClick = rootView.findViewById(id);
      if (itemFloatingClick == null) {
        break missingId;
      }

      id = R.id.item_floating_group;
      Group itemFloatingGroup = rootView.findViewById(id);
      if (itemFloatingGroup == null) {
        break missingId;
      }

      id = R.id.item_floating_iv;
      // The assignment casts to RoundImageView, so a different view class with this id throws
      // ClassCastException.
      RoundImageView itemFloatingIv = rootView.findViewById(id);
      if (itemFloatingIv == null) {
        break missingId;
      }

      id = R.id.item_floating_select;
      TextView itemFloatingSelect = rootView.findViewById(id);
      if (itemFloatingSelect == null) {
        break missingId;
      }

      // Reached only with all four children present. The root cast here assumes a ConstraintLayout
      // root.
      return new ToolItemFloatingSelectBinding((ConstraintLayout) rootView, itemFloatingClick,
          itemFloatingGroup, itemFloatingIv, itemFloatingSelect);
    }
    // Turns the failed id into its resource name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
