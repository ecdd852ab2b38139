/*
 * Wraps the tool_item_click_test_record layout: a RoundConstraintLayout root with two ImageViews
 * and two TextViews. inflate creates the tree from that layout and hands it to bind. bind resolves
 * btn_setting, iv_icon, tv_date and tv_title in that order, stops at the first one missing, and
 * otherwise builds an immutable holder.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

/**
 * ViewBinding for {@code tool_item_click_test_record.xml} layout file.
 */
public final class ToolItemClickTestRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as RoundConstraintLayout rather
   * than the plain View type.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  private ToolItemClickTestRecordBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView settingIcon, @NonNull ImageView icon, @NonNull TextView dateText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.settingIcon = settingIcon;
    this.icon = icon;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemClickTestRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemClickTestRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params for root. The optional addView
    // below performs the attach and dereferences parent.
    View root = inflater.inflate(R.layout.tool_item_click_test_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemClickTestRecordBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup overwrites id before checking, so the break always reports the one that failed.
    // For example, if btn_setting and iv_icon are found but tv_date is absent, the message names
    // tv_date and tv_title is skipped.
    missingId: {
      id = R.id.btn_setting;
      ImageView settingIcon = rootView.findViewById(id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundConstraintLayout. The two ImageView and two
      // TextView arguments must keep constructor order, because same-typed swaps still compile.
      return new ToolItemClickTestRecordBinding((RoundConstraintLayout) rootView, settingIcon, icon,
          dateText, titleText);
    }
    // The failed id becomes its package:type/name string, which follows the StringCrypto.encrypt
    // result in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
