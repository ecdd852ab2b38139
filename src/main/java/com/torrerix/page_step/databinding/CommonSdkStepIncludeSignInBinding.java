/*
 * Binds the day text and two images of the common_sdk_step_include_sign_in layout, whose root is a
 * RoundConstraintLayout. inflate creates the layout and passes it to bind. bind finds each child
 * by id and either builds the binding or throws NullPointerException naming the first id it could
 * not find.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.page_step.R;

import unnamed.StringCrypto;

public final class CommonSdkStepIncludeSignInBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout, so getRoot hands callers that type without a cast of their
   * own.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView redPacketIcon;

  @NonNull
  public final ImageView signInBackground;

  /**
   * Field names differ from the ids: redPacketIcon comes from red_packet and signInBackground from
   * sign_in_bg, so match by id when comparing against the layout XML.
   */
  private CommonSdkStepIncludeSignInBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView day, @NonNull ImageView redPacket,
      @NonNull ImageView signInBg) {
    this.rootView = rootView;
    this.day = day;
    this.redPacketIcon = redPacket;
    this.signInBackground = signInBg;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkStepIncludeSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepIncludeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_sdk_step_include_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepIncludeSignInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.day;
      TextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      // If day was found but red_packet is not, id ends as R.id.red_packet, sign_in_bg is never
      // looked up, and the message names red_packet.
      id = R.id.red_packet;
      ImageView redPacketIcon = rootView.findViewById(id);
      if (redPacketIcon == null) {
        break missingId;
      }

      id = R.id.sign_in_bg;
      ImageView signInBackground = rootView.findViewById(id);
      if (signInBackground == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RoundConstraintLayout or a subclass of it; a
      // plain ConstraintLayout root would throw ClassCastException here.
      return new CommonSdkStepIncludeSignInBinding((RoundConstraintLayout) rootView, day, redPacketIcon,
          signInBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
