/*
 * Binds the tool_item_grid_travel_photo item. inflate builds the layout and bind finds the
 * RoundImageView item_iv and the ImageView select_iv inside it. The result holds both views with
 * the ConstraintLayout root, so callers reach them without repeated findViewById calls.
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

import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemGridTravelPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundImageView itemIv;

  @NonNull
  public final ImageView selectIv;

  /**
   * The constructor is private and is called only from bind after both lookups succeed, so every
   * instance holds non-null views found under its root.
   */
  private ToolItemGridTravelPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView itemIv, @NonNull ImageView selectIv) {
    this.root = rootView;
    this.itemIv = itemIv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolItemGridTravelPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemGridTravelPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the item itself, not the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tool_item_grid_travel_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemGridTravelPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // item_iv is checked before select_iv, so when both are absent the exception names item_iv.
    missingId: {
      id = R.id.item_iv;
      RoundImageView itemIv = rootView.findViewById(id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = rootView.findViewById(id);
      if (selectIv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here, or the cast throws ClassCastException.
      return new ToolItemGridTravelPhotoBinding((ConstraintLayout) rootView, itemIv, selectIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
