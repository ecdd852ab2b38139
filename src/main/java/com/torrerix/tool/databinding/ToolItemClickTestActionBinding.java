/*
 * Wraps the tool_item_click_test_action layout: a ConstraintLayout root holding an ImageView under
 * btn_delete and a TextView under tv_action. Either inflate overload inflates the layout and calls
 * bind. bind looks both children up in that order and returns a holder only if both exist.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.StringCrypto;

/**
 * ViewBinding for {@code tool_item_click_test_action.xml} layout file.
 */
public final class ToolItemClickTestActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although its id is btn_delete, the lookup is typed as ImageView, so the view under that id
   * must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView actionText;

  private ToolItemClickTestActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemClickTestActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemClickTestActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params, since attachToRoot is false. A separate addView
    // attaches root when attachToParent is set.
    View root = inflater.inflate(R.layout.tool_item_click_test_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemClickTestActionBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // btn_delete is checked before tv_action. If btn_delete is missing, id stays R.id.btn_delete,
    // tv_action is never looked up, and the message names btn_delete.
    missingId: {
      id = R.id.btn_delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the two children are passed in field order.
      return new ToolItemClickTestActionBinding((ConstraintLayout) rootView, deleteIcon,
          actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
