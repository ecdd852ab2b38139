/*
 * Binds tool_item_travel_photo: a ConstraintLayout root with a close icon, a rounded image and two
 * text views, held as fields after a single lookup each. inflate builds the tree and delegates to
 * bind. bind checks close, iv, number and title in order and throws naming the first absent id.
 * The image field comes from R.id.iv.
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

import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemTravelPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Taken from R.id.iv and assigned to RoundImageView, so a plain ImageView under that id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  private ToolItemTravelPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull RoundImageView image, @NonNull TextView number, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemTravelPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemTravelPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the view is added below and only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_item_travel_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemTravelPhotoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each break carries the current id to the throw. With close present and iv absent, R.id.iv is
    // reported, and number and title are not checked.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast is unchecked; a top element other than ConstraintLayout throws
      // ClassCastException here.
      return new ToolItemTravelPhotoBinding((ConstraintLayout) rootView, close, image, number,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
