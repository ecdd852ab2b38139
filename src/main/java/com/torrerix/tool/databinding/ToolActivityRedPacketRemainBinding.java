/*
 * Wraps the inflated red-packet-remain layout and exposes its root and sixteen child views as
 * non-null final fields. The static inflate overloads inflate the layout and hand the root to
 * bind. bind finds each child by id, one after another, and calls the private constructor only
 * when all of them are present. If any child is missing, bind throws instead of returning a partly
 * filled binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolActivityRedPacketRemainBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns. bind casts the view it receives to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backIv;

  /**
   * A ConstraintLayout Group only points to other views by id. Changing its visibility changes all
   * the views it references together.
   */
  @NonNull
  public final Group bgGroup;

  @NonNull
  public final RoundImageView bottomIv;

  @NonNull
  public final Group changeGroup;

  @NonNull
  public final RoundTextView delete;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final RoundConstraintLayout ivLayout;

  @NonNull
  public final ImageView nullIv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RoundTextView redPacketBg;

  @NonNull
  public final RoundTextView save;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView upIv;

  @NonNull
  public final ImageView uploadIv;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view. That is why
   * every field can be marked non-null.
   */
  private ToolActivityRedPacketRemainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView backIv, @NonNull Group bgGroup,
      @NonNull RoundImageView bottomIv, @NonNull Group changeGroup, @NonNull RoundTextView delete,
      @NonNull RoundImageView iv, @NonNull RoundConstraintLayout ivLayout,
      @NonNull ImageView nullIv, @NonNull RecyclerView recycler, @NonNull RoundTextView redPacketBg,
      @NonNull RoundTextView save, @NonNull TextView tips, @NonNull TextView title,
      @NonNull ImageView upIv, @NonNull ImageView uploadIv) {
    this.rootView = rootView;
    this.back = back;
    this.backIv = backIv;
    this.bgGroup = bgGroup;
    this.bottomIv = bottomIv;
    this.changeGroup = changeGroup;
    this.delete = delete;
    this.iv = iv;
    this.ivLayout = ivLayout;
    this.nullIv = nullIv;
    this.recycler = recycler;
    this.redPacketBg = redPacketBg;
    this.save = save;
    this.tips = tips;
    this.title = title;
    this.upIv = upIv;
    this.uploadIv = uploadIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityRedPacketRemainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityRedPacketRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params that fit
    // the parent. Attaching is left to the check below, so both overloads go through the same bind
    // call.
    View root = inflater.inflate(R.layout.tool_activity_red_packet_remain, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityRedPacketRemainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // Each step stores its id in id before the lookup, so after a break id names the view that
    // failed. The lookups run in field order, so only the first missing view is reported, even if
    // several are absent.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = (ImageView) rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bg_group;
      Group bgGroup = (Group) rootView.findViewById(id);
      if (bgGroup == null) {
        break missingId;
      }

      id = R.id.bottom_iv;
      RoundImageView bottomIv = (RoundImageView) rootView.findViewById(id);
      if (bottomIv == null) {
        break missingId;
      }

      id = R.id.change_group;
      Group changeGroup = (Group) rootView.findViewById(id);
      if (changeGroup == null) {
        break missingId;
      }

      id = R.id.delete;
      RoundTextView delete = (RoundTextView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv;
      RoundImageView iv = (RoundImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_layout;
      RoundConstraintLayout ivLayout = (RoundConstraintLayout) rootView.findViewById(id);
      if (ivLayout == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIv = (ImageView) rootView.findViewById(id);
      if (nullIv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.redPacket_bg;
      RoundTextView redPacketBg = (RoundTextView) rootView.findViewById(id);
      if (redPacketBg == null) {
        break missingId;
      }

      id = R.id.save;
      RoundTextView save = (RoundTextView) rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = (TextView) rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.up_iv;
      ImageView upIv = (ImageView) rootView.findViewById(id);
      if (upIv == null) {
        break missingId;
      }

      id = R.id.upload_iv;
      ImageView uploadIv = (ImageView) rootView.findViewById(id);
      if (uploadIv == null) {
        break missingId;
      }

      // This line is reached only if all sixteen lookups succeed. If the root is not a
      // ConstraintLayout, the cast throws ClassCastException here.
      return new ToolActivityRedPacketRemainBinding((ConstraintLayout) rootView, back, backIv,
          bgGroup, bottomIv, changeGroup, delete, iv, ivLayout, nullIv, recycler, redPacketBg, save,
          tips, title, upIv, uploadIv);
    }
    // Resolves the id of the failed lookup to its full name, in the form package:id/entry. For
    // example, if only the save view is missing, id still holds R.id.save and the name ends in
    // id/save.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the value of StringCrypto.encrypt("") with the resource name appended.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
