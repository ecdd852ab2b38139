/*
 * Binds the floating-red-packet fragment layout, whose only looked-up child is one ImageView.
 * `inflate` builds R.layout.common_sdk_fun_fragment_floating_red_packet and passes the root to
 * `bind`. `bind` either returns a binding holding the root and that view, or throws a
 * NullPointerException naming red_pack_iv.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;

import unnamed.StringCrypto;

public final class CommonSdkFunFragmentFloatingRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView redPackIv;

  private CommonSdkFunFragmentFloatingRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView redPackIv) {
    this.root = rootView;
    this.redPackIv = redPackIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkFunFragmentFloatingRedPacketBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaches to `parent` only through `addView`, so true with a null `parent` throws there.
   */
  @NonNull
  public static CommonSdkFunFragmentFloatingRedPacketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_sdk_fun_fragment_floating_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup there is no labeled block; a single null check decides. The root must be a
   * ConstraintLayout for the cast.
   */
  @NonNull
  public static CommonSdkFunFragmentFloatingRedPacketBinding bind(@NonNull View rootView) {
    int id = R.id.red_pack_iv;
    ImageView redPackIv = rootView.findViewById(id);
    if (redPackIv == null) {
      // Resolves R.id.red_pack_iv to its package:type/entry name so the message identifies the
      // missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
    }

    return new CommonSdkFunFragmentFloatingRedPacketBinding((ConstraintLayout) rootView, redPackIv);
  }
}
