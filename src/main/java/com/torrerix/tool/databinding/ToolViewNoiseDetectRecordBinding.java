/*
 * Binds the fourteen child views of the tool_view_noise_detect_record layout, which has a
 * RoundConstraintLayout root, to typed final fields. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when every lookup succeeds. Otherwise it throws before any binding exists.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewNoiseDetectRecordBinding implements ViewBinding {
  /**
   * bind casts the layout root to this type, so a root of another class fails with
   * ClassCastException instead of a missing-id error.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final RoundConstraintLayout dbView;

  @NonNull
  public final RoundImageView ivBg;

  @NonNull
  public final RoundTextView line;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAvgDb;

  @NonNull
  public final TextView tvAvgDbText;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMaxDb;

  @NonNull
  public final TextView tvMaxDbText;

  @NonNull
  public final TextView tvMinDb;

  @NonNull
  public final TextView tvMinDbText;

  @NonNull
  public final TextView tvNoiseLevel;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so instances come only from bind, which has already ruled out null for every
   * argument.
   */
  private ToolViewNoiseDetectRecordBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView btnPlay, @NonNull RoundConstraintLayout dbView,
      @NonNull RoundImageView ivBg, @NonNull RoundTextView line, @NonNull SeekBar seekBar,
      @NonNull TextView tvAvgDb, @NonNull TextView tvAvgDbText, @NonNull TextView tvDate,
      @NonNull TextView tvMaxDb, @NonNull TextView tvMaxDbText, @NonNull TextView tvMinDb,
      @NonNull TextView tvMinDbText, @NonNull TextView tvNoiseLevel, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.dbView = dbView;
    this.ivBg = ivBg;
    this.line = line;
    this.seekBar = seekBar;
    this.tvAvgDb = tvAvgDb;
    this.tvAvgDbText = tvAvgDbText;
    this.tvDate = tvDate;
    this.tvMaxDb = tvMaxDb;
    this.tvMaxDbText = tvMaxDbText;
    this.tvMinDb = tvMinDb;
    this.tvMinDbText = tvMinDbText;
    this.tvNoiseLevel = tvNoiseLevel;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewNoiseDetectRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_* attributes and attaches nothing, so
    // the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewNoiseDetectRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attach false lets the inflater build layout params from the parent while
    // still returning the layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.tool_view_noise_detect_record, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewNoiseDetectRecordBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found and reports its resource name.
    int id;
    // Each break leaves the block with id still set to the lookup that failed. It skips the return
    // and lands on the throw below.
    missingId: {
      id = R.id.btn_play;
      // findViewById searches rootView and all its descendants. The cast relies on the layout
      // declaring an ImageView under this id.
      ImageView btnPlay = (ImageView) rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.db_view;
      RoundConstraintLayout dbView = (RoundConstraintLayout) rootView.findViewById(id);
      if (dbView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RoundImageView ivBg = (RoundImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.line;
      RoundTextView line = (RoundTextView) rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_avg_db;
      TextView tvAvgDb = (TextView) rootView.findViewById(id);
      if (tvAvgDb == null) {
        break missingId;
      }

      id = R.id.tv_avg_db_text;
      TextView tvAvgDbText = (TextView) rootView.findViewById(id);
      if (tvAvgDbText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_max_db;
      TextView tvMaxDb = (TextView) rootView.findViewById(id);
      if (tvMaxDb == null) {
        break missingId;
      }

      id = R.id.tv_max_db_text;
      TextView tvMaxDbText = (TextView) rootView.findViewById(id);
      if (tvMaxDbText == null) {
        break missingId;
      }

      id = R.id.tv_min_db;
      TextView tvMinDb = (TextView) rootView.findViewById(id);
      if (tvMinDb == null) {
        break missingId;
      }

      id = R.id.tv_min_db_text;
      TextView tvMinDbText = (TextView) rootView.findViewById(id);
      if (tvMinDbText == null) {
        break missingId;
      }

      id = R.id.tv_noise_level;
      TextView tvNoiseLevel = (TextView) rootView.findViewById(id);
      if (tvNoiseLevel == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new ToolViewNoiseDetectRecordBinding((RoundConstraintLayout) rootView, btnPlay, dbView,
          ivBg, line, seekBar, tvAvgDb, tvAvgDbText, tvDate, tvMaxDb, tvMaxDbText, tvMinDb,
          tvMinDbText, tvNoiseLevel, tvProgress);
    }
    // Example: if btn_play is found but db_view is not, id is R.id.db_view, and this yields a name
    // of the form package:id/db_view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, so the log shows which id the layout lacks.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
