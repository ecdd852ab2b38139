/*
 * Wraps the tool_view_screen_record_config layout and holds its five child views as final fields:
 * two image views, a RoundLinearLayout, and two text views. Callers use inflate, which inflates
 * the layout, optionally adds it to a parent and calls bind, or they call bind on a view they
 * already hold. bind checks each id in turn and returns a binding only when every view exists. A
 * missing one ends in a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewScreenRecordConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final ImageView btnStop;

  @NonNull
  public final RoundLinearLayout configView;

  @NonNull
  public final TextView stopTip;

  @NonNull
  public final TextView tvTime;

  private ToolViewScreenRecordConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnStart, @NonNull ImageView btnStop,
      @NonNull RoundLinearLayout configView, @NonNull TextView stopTip, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.configView = configView;
    this.stopTip = stopTip;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewScreenRecordConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewScreenRecordConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root itself. The parent, if given, only
    // provides layout params, and the manual addView below performs any attachment.
    View root = inflater.inflate(R.layout.tool_view_screen_record_config, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewScreenRecordConfigBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written just before each findViewById, the code after the block knows which
    // lookup failed. If btn_start is missing, nothing after it is checked and btn_start is the id
    // reported.
    missingId: {
      id = R.id.btn_start;
      ImageView btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      ImageView btnStop = rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.config_view;
      RoundLinearLayout configView = rootView.findViewById(id);
      if (configView == null) {
        break missingId;
      }

      id = R.id.stop_tip;
      TextView stopTip = rootView.findViewById(id);
      if (stopTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five views were found. It needs the root to be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new ToolViewScreenRecordConfigBinding((ConstraintLayout) rootView, btnStart, btnStop,
          configView, stopTip, tvTime);
    }
    // The resource name of the id that failed goes at the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
