/*
 * Binds the tool_view_click_test layout, whose root is a FrameLayout, to ten typed fields. inflate
 * builds the tree, optionally adds it to a parent, and passes the root to bind. Bind checks each
 * child in a fixed order and either calls the private constructor with all ten or throws on the
 * first one it cannot find. Callers reach the views through the public fields and the root through
 * getRoot.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.component.view.SwitchView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewClickTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnClickConfig;

  @NonNull
  public final RoundTextView btnCreate;

  @NonNull
  public final RoundTextView btnMask;

  @NonNull
  public final ImageView btnMineSetting;

  @NonNull
  public final ImageView btnSpeedTest;

  @NonNull
  public final SwitchView btnSwitch;

  @NonNull
  public final ImageView btnTutorial;

  @NonNull
  public final ImageView ivPermission;

  @NonNull
  public final TextView tvPermissionState;

  @NonNull
  public final RoundLinearLayout viewPermission;

  private ToolViewClickTestBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnClickConfig, @NonNull RoundTextView btnCreate,
      @NonNull RoundTextView btnMask, @NonNull ImageView btnMineSetting,
      @NonNull ImageView btnSpeedTest, @NonNull SwitchView btnSwitch,
      @NonNull ImageView btnTutorial, @NonNull ImageView ivPermission,
      @NonNull TextView tvPermissionState, @NonNull RoundLinearLayout viewPermission) {
    this.rootView = rootView;
    this.btnClickConfig = btnClickConfig;
    this.btnCreate = btnCreate;
    this.btnMask = btnMask;
    this.btnMineSetting = btnMineSetting;
    this.btnSpeedTest = btnSpeedTest;
    this.btnSwitch = btnSwitch;
    this.btnTutorial = btnTutorial;
    this.ivPermission = ivPermission;
    this.tvPermissionState = tvPermissionState;
    this.viewPermission = viewPermission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewClickTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewClickTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated view, not the parent; the parent,
    // when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.tool_view_click_test, parent, false);
    // With attachToParent true the parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewClickTestBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order below, so when several children are absent the first in this order
    // is the one reported. If both btn_mask and tv_permission_state are gone, the break after
    // btn_mask fires and id stays R.id.btn_mask.
    missingId: {
      id = R.id.btn_click_config;
      // findViewById is generic, so a view with this id but of another class makes the assignment
      // throw ClassCastException rather than yield null.
      ImageView btnClickConfig = rootView.findViewById(id);
      if (btnClickConfig == null) {
        break missingId;
      }

      id = R.id.btn_create;
      RoundTextView btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_mask;
      RoundTextView btnMask = rootView.findViewById(id);
      if (btnMask == null) {
        break missingId;
      }

      id = R.id.btn_mine_setting;
      ImageView btnMineSetting = rootView.findViewById(id);
      if (btnMineSetting == null) {
        break missingId;
      }

      id = R.id.btn_speed_test;
      ImageView btnSpeedTest = rootView.findViewById(id);
      if (btnSpeedTest == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      SwitchView btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.btn_tutorial;
      ImageView btnTutorial = rootView.findViewById(id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.iv_permission;
      ImageView ivPermission = rootView.findViewById(id);
      if (ivPermission == null) {
        break missingId;
      }

      id = R.id.tv_permission_state;
      TextView tvPermissionState = rootView.findViewById(id);
      if (tvPermissionState == null) {
        break missingId;
      }

      id = R.id.view_permission;
      RoundLinearLayout viewPermission = rootView.findViewById(id);
      if (viewPermission == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the layout root to be a
      // FrameLayout.
      return new ToolViewClickTestBinding((FrameLayout) rootView, btnClickConfig, btnCreate,
          btnMask, btnMineSetting, btnSpeedTest, btnSwitch, btnTutorial, ivPermission,
          tvPermissionState, viewPermission);
    }
    // The labelled break lands here, and the exception text is the string from
    // StringCrypto.encrypt joined to the full resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
