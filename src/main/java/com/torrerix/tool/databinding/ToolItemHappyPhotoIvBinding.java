/*
 * Binds the tool_item_happy_photo_iv item, holding an ImageView delete and a RoundImageView iv
 * with the ConstraintLayout root. inflate turns the layout into views and delegates to bind. bind
 * looks up delete before iv and returns a binding only when both exist. Otherwise it throws,
 * naming the first id not found.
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

public final class ToolItemHappyPhotoIvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RoundImageView iv;

  private ToolItemHappyPhotoIvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delete, @NonNull RoundImageView iv) {
    this.root = rootView;
    this.delete = delete;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolItemHappyPhotoIvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemHappyPhotoIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item view rather than parent. The later
    // addView needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_item_happy_photo_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemHappyPhotoIvBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv;
      // The assignment casts the found view to RoundImageView, so a view with id iv of another
      // class throws ClassCastException instead of breaking out.
      RoundImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // Reached only when both views exist. rootView must be a ConstraintLayout, or the cast
      // throws.
      return new ToolItemHappyPhotoIvBinding((ConstraintLayout) rootView, delete, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
