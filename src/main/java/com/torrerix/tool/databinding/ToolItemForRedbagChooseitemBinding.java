/*
 * Binds the tool_item_for_redbag_chooseitem item layout. inflate builds its view tree and passes
 * the root to bind, which finds the image child by id and wraps it together with the root. Callers
 * that already hold an inflated row, such as a recycled one, can call bind directly.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemForRedbagChooseitemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout root;

  @NonNull
  public final ImageView image;

  private ToolItemForRedbagChooseitemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolItemForRedbagChooseitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemForRedbagChooseitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so a non-null parent only supplies layout params and
    // the return value is the item view itself. If attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.tool_item_for_redbag_chooseitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemForRedbagChooseitemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // rootView must be a RoundConstraintLayout, or this cast throws ClassCastException.
      return new ToolItemForRedbagChooseitemBinding((RoundConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
