/*
 * Binds the component_fragment_banner_turn layout and keeps its ConstraintLayout root and two
 * image views. The inflate overloads end in bind, which looks up middle_iv and then top_iv and
 * throws a NullPointerException naming whichever one is absent first.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundImageView;

import unnamed.StringCrypto;

public final class ComponentFragmentBannerTurnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the view with id middle_iv is not a RoundImageView, the assignment from findViewById in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView middleImage;

  @NonNull
  public final ImageView topImage;

  private ComponentFragmentBannerTurnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView middleImage, @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.middleImage = middleImage;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the {@code component_fragment_banner_turn} layout into the
   * {@code ComponentFragmentBannerTurnBinding} object of the xml file.
   */
  @NonNull
  public static ComponentFragmentBannerTurnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFragmentBannerTurnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; attaching with a null
    // parent would throw at addView.
    View root = inflater.inflate(R.layout.component_fragment_banner_turn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFragmentBannerTurnBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // If middle_iv is found but top_iv is not, id is left at R.id.top_iv when the block exits, and
    // that name goes into the message.
    missingId: {
      id = R.id.middle_iv;
      RoundImageView middleImage = rootView.findViewById(id);
      if (middleImage == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ComponentFragmentBannerTurnBinding((ConstraintLayout) rootView, middleImage,
          topImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
					.concat(missingId));
  }
}
