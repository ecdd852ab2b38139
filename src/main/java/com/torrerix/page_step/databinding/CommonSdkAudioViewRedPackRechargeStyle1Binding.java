/*
 * Binds the views of the common_sdk_audio_view_red_pack_recharge_style1 layout to typed final
 * fields so callers reach them without repeated lookups. Both inflate methods inflate the layout
 * and pass the root to bind, and bind can also be called on a root that is already inflated. bind
 * looks up seven child views by id and throws at the first one it cannot find. Otherwise it builds
 * a holder whose getRoot returns the root ConstraintLayout.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.page_step.R;
import com.torrerix.page_step.view.ChargeImageView;

import unnamed.StringCrypto;

public final class CommonSdkAudioViewRedPackRechargeStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChargeImageView chargeIv;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final RoundConstraintLayout rechargeBg;

  @NonNull
  public final TextView rechargeCount;

  @NonNull
  public final ImageView rechargeIv;

  @NonNull
  public final TextView rechargeState;

  @NonNull
  public final TextView tv;

  private CommonSdkAudioViewRedPackRechargeStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ChargeImageView chargeIv, @NonNull ImageView guideIv,
      @NonNull RoundConstraintLayout rechargeBg, @NonNull TextView rechargeCount,
      @NonNull ImageView rechargeIv, @NonNull TextView rechargeState, @NonNull TextView tv) {
    this.rootView = rootView;
    this.chargeIv = chargeIv;
    this.guideIv = guideIv;
    this.rechargeBg = rechargeBg;
    this.rechargeCount = rechargeCount;
    this.rechargeIv = rechargeIv;
    this.rechargeState = rechargeState;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkAudioViewRedPackRechargeStyle1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters cannot be resolved against a container, and the
    // result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkAudioViewRedPackRechargeStyle1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that fit it, but attaching is
    // deferred to the addView below. When attachToParent is true the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.common_sdk_audio_view_red_pack_recharge_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkAudioViewRedPackRechargeStyle1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.charge_iv;
      // findViewById searches rootView and all its descendants. The lookups run in this fixed
      // order, which decides which id the exception names when several are absent.
      ChargeImageView chargeIv = rootView.findViewById(id);
      if (chargeIv == null) {
        break missingId;
      }

      id = R.id.guide_iv;
      ImageView guideIv = rootView.findViewById(id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.recharge_bg;
      RoundConstraintLayout rechargeBg = rootView.findViewById(id);
      if (rechargeBg == null) {
        break missingId;
      }

      id = R.id.recharge_count;
      TextView rechargeCount = rootView.findViewById(id);
      if (rechargeCount == null) {
        break missingId;
      }

      id = R.id.recharge_iv;
      ImageView rechargeIv = rootView.findViewById(id);
      if (rechargeIv == null) {
        break missingId;
      }

      id = R.id.recharge_state;
      TextView rechargeState = rootView.findViewById(id);
      if (rechargeState == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout, so any other root type fails
      // here with a ClassCastException even when every child was found.
      return new CommonSdkAudioViewRedPackRechargeStyle1Binding((ConstraintLayout) rootView,
          chargeIv, guideIv, rechargeBg, rechargeCount, rechargeIv, rechargeState, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the missing view. For example, if charge_iv
    // is found but guide_iv is not, it names R.id.guide_iv.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
