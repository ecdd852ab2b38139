/*
 * Inflates and binds the tool_view_white_noise layout to eight typed view fields plus its
 * ConstraintLayout root. Either inflate overload inflates the layout without attaching it, adds it
 * to the parent if asked, then delegates to bind. bind resolves the ids in a fixed order and
 * builds the holder only when every one is present. The fields are final and set once in the
 * private constructor, so bind is the only path to an instance and no state changes afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.CircleProgressView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewWhiteNoiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final RoundConstraintLayout playView;

  @NonNull
  public final RecyclerView rcyView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  private ToolViewWhiteNoiseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnPlay,
      @NonNull ImageView btnReset, @NonNull ImageView btnSetting,
      @NonNull CircleProgressView circleProgress, @NonNull RoundConstraintLayout playView,
      @NonNull RecyclerView rcyView, @NonNull TextView tvTime, @NonNull TextView tvTimeText) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnReset = btnReset;
    this.btnSetting = btnSetting;
    this.circleProgress = circleProgress;
    this.playView = playView;
    this.rcyView = rcyView;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into layout params;
    // they only take effect once the view is added to a parent that generates them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards means bind always receives the layout's
    // own root. With true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.tool_view_white_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewWhiteNoiseBinding bind(@NonNull View rootView) {
    // On the first view that is not found, the block is left and its id is reported.
    int id;
    missingId: {
      id = R.id.btn_play;
      // findViewById is generic, so a view with this id but a different class throws
      // ClassCastException on this assignment rather than taking the missing-id path.
      ImageView btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      ImageView btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircleProgressView circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.play_view;
      RoundConstraintLayout playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.rcy_view;
      RecyclerView rcyView = rootView.findViewById(id);
      if (rcyView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = rootView.findViewById(id);
      if (tvTimeText == null) {
        break missingId;
      }

      // The constructor's argument order must match its parameter list exactly. Several parameters
      // share a class, so a swapped pair of ImageViews or TextViews would still compile.
      return new ToolViewWhiteNoiseBinding((ConstraintLayout) rootView, btnPlay, btnReset,
          btnSetting, circleProgress, playView, rcyView, tvTime, tvTimeText);
    }
    // For example, if btn_play and btn_reset are found but btn_setting is not, id still holds
    // R.id.btn_setting at the break. The message then ends with that id's full resource name, and
    // the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
