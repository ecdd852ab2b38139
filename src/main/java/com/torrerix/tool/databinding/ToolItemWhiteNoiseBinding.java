/*
 * Turns the tool_item_white_noise layout into a typed holder of its root RoundConstraintLayout and
 * four child views. Each inflate overload inflates the layout and hands the root to bind, which
 * finds the children by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. The holder keeps only final view references.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemWhiteNoiseBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RoundCircleView selectMask;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes four references it has already checked for null.
   */
  private ToolItemWhiteNoiseBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull RoundCircleView selectMask,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.selectMask = selectMask;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with false the inflater returns the item root,
    // which is then added to the parent only if attachToParent is true, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.tool_item_white_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemWhiteNoiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.select_mask;
      RoundCircleView selectMask = rootView.findViewById(id);
      if (selectMask == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout; any other root type makes this cast throw
      // ClassCastException even though every child was found.
      return new ToolItemWhiteNoiseBinding((RoundConstraintLayout) rootView, ivIcon, selectMask,
          tvContent, tvTitle);
    }
    // For example, if select_mask is missing, iv_icon is found first, the second check breaks out
    // with id set to select_mask, and that name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
