/*
 * Binds one day cell of the sign-in layout: a ConstraintLayout root holding a day text, a red-pack
 * image and a background image. The sign-in binding calls bind on each of its seven day views. The
 * inflate overloads build a standalone cell and route it through the same bind. Every instance
 * therefore carries three non-null child views.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;

import unnamed.StringCrypto;

public final class CommonSdkFunIncludeSignInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView redPackImage;

  @NonNull
  public final ImageView signBackground;

  private CommonSdkFunIncludeSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayText, @NonNull ImageView redPackImage,
      @NonNull ImageView signBackground) {
    this.root = rootView;
    this.dayText = dayText;
    this.redPackImage = redPackImage;
    this.signBackground = signBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkFunIncludeSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFunIncludeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned root is the cell itself; parent, when
    // given, only supplies layout parameters. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.common_sdk_fun_include_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFunIncludeSignInBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its resource name.
    int id;
    // When this runs for a day view of the sign-in binding, a missing child here also aborts that
    // outer bind, because the exception passes through it unhandled.
    missingId: {
      id = R.id.day;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.red_pack_iv;
      ImageView redPackImage = rootView.findViewById(id);
      if (redPackImage == null) {
        break missingId;
      }

      id = R.id.sign_bg;
      ImageView signBackground = rootView.findViewById(id);
      if (signBackground == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout, so every day view in the sign-in layout must
      // have one as its root, or a ClassCastException follows.
      return new CommonSdkFunIncludeSignInBinding((ConstraintLayout) rootView, dayText, redPackImage,
          signBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
