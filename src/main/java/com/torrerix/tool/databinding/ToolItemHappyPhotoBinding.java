/*
 * Binds the tool_item_happy_photo item layout, made up of a RoundImageView iv and two TextViews,
 * name and number, under a ConstraintLayout root. inflate builds the tree and hands it to bind.
 * bind looks up iv, name and number in that order. It builds the binding only when every lookup
 * succeeds; otherwise it throws with the first absent id's resource name.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemHappyPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  /**
   * Private, and called only from bind once all three views were found, so the final fields never
   * hold null.
   */
  private ToolItemHappyPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView iv,
      @NonNull TextView name, @NonNull TextView number) {
    this.root = rootView;
    this.iv = iv;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolItemHappyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemHappyPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so it is what bind receives. A true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.tool_item_happy_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemHappyPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Because id is overwritten before each findViewById, a break leaves it at the first failing
    // lookup. If name is absent but iv is present, the message names name, and number is never
    // looked up.
    missingId: {
      id = R.id.iv;
      RoundImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ToolItemHappyPhotoBinding((ConstraintLayout) rootView, iv, name, number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
