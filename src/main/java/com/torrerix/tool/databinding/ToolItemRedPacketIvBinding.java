/*
 * Binds the tool_item_red_packet_iv layout: a ConstraintLayout root with a RoundImageView (iv) and
 * a second ImageView (select_iv). inflate creates the view, attaches it to the parent only on
 * request, and calls bind. bind finds both children in order and throws, naming the first missing
 * id, if either is absent.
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

public final class ToolItemRedPacketIvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView selectImage;

  private ToolItemRedPacketIvBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView image, @NonNull ImageView selectImage) {
    this.root = rootView;
    this.image = image;
    this.selectImage = selectImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolItemRedPacketIvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemRedPacketIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is left
    // to the check below, where a null parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.tool_item_red_packet_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemRedPacketIvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // iv is checked before select_iv. If both are missing, id stays at R.id.iv and the message
    // names iv.
    missingId: {
      id = R.id.iv;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.select_iv;
      // Declared as a plain ImageView, so any ImageView subclass with id select_iv is accepted.
      ImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ToolItemRedPacketIvBinding((ConstraintLayout) rootView, image, selectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
