/*
 * Holds the seven views of the jl_item_wx_packet layout: a background view, avatar and packet
 * images, a receive container and three text views. An instance comes from an inflate overload or
 * from bind on an existing root. bind resolves the ids in sequence and builds the holder only when
 * every one exists; the first missing id triggers a NullPointerException naming its resource.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ju.lang.payment.R;

import unnamed.StringCrypto;

public final class JlItemWxPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id bg and kept as a plain View with no cast, so any view type in the
   * layout satisfies it.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView packetIcon;

  @NonNull
  public final LinearLayoutCompat receiveLayout;

  @NonNull
  public final AppCompatTextView nickText;

  @NonNull
  public final AppCompatTextView packetText;

  @NonNull
  public final AppCompatTextView receivePacketText;

  private JlItemWxPacketBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull AppCompatImageView avatar, @NonNull AppCompatImageView packetIcon,
      @NonNull LinearLayoutCompat receiveLayout, @NonNull AppCompatTextView nickText,
      @NonNull AppCompatTextView packetText, @NonNull AppCompatTextView receivePacketText) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.avatar = avatar;
    this.packetIcon = packetIcon;
    this.receiveLayout = receiveLayout;
    this.nickText = nickText;
    this.packetText = packetText;
    this.receivePacketText = receivePacketText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlItemWxPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlItemWxPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the row get that parent's layout params while staying detached. With
    // attach false the call returns the row root for bind.
    View root = inflater.inflate(R.layout.jl_item_wx_packet, parent, false);
    // If true, the row is added to the parent immediately; a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlItemWxPacketBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run from bg to tv_receive_packet. For example, if both iv_avatar and tv_nick are
    // absent, the exception names iv_avatar because it is checked first.
    missingId: {
      id = R.id.bg;
      // The only lookup without a cast, so it cannot throw ClassCastException.
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AppCompatImageView avatar = (AppCompatImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_packet;
      AppCompatImageView packetIcon = (AppCompatImageView) rootView.findViewById(id);
      if (packetIcon == null) {
        break missingId;
      }

      id = R.id.ll_receive;
      LinearLayoutCompat receiveLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (receiveLayout == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      AppCompatTextView nickText = (AppCompatTextView) rootView.findViewById(id);
      if (nickText == null) {
        break missingId;
      }

      id = R.id.tv_packet;
      AppCompatTextView packetText = (AppCompatTextView) rootView.findViewById(id);
      if (packetText == null) {
        break missingId;
      }

      id = R.id.tv_receive_packet;
      AppCompatTextView receivePacketText = (AppCompatTextView) rootView.findViewById(id);
      if (receivePacketText == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The remaining casts throw if the layout uses
      // other view types.
      return new JlItemWxPacketBinding((ConstraintLayout) rootView, bgView, avatar, packetIcon,
          receiveLayout, nickText, packetText, receivePacketText);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
        .concat(missingId));
  }
}
