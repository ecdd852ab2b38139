/*
 * Binds the tool_activity_noise_detect layout: the root ConstraintLayout and nineteen child views,
 * among them a dashboard view, a line chart view, buttons and text fields, are looked up once and
 * kept as final public fields. inflate builds the view tree and hands its root to bind. bind
 * checks each id in a fixed order and either returns a complete binding or throws on the first id
 * it cannot find. Once built, the binding keeps no other state and only exposes these references,
 * so the views always belong to the single root it was created from.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.component.view.VoiceDashBoardView;
import com.torrerix.component.view.VoiceLineChartView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolActivityNoiseDetectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RoundTextView btnDetect;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final RoundConstraintLayout dashboard;

  @NonNull
  public final VoiceDashBoardView dashboardView;

  @NonNull
  public final RoundConstraintLayout detectResult;

  @NonNull
  public final RoundTextView line;

  @NonNull
  public final RoundConstraintLayout lineChart;

  @NonNull
  public final VoiceLineChartView lineChartView;

  @NonNull
  public final RoundConstraintLayout resultView;

  @NonNull
  public final TextView tvBoardTitle;

  @NonNull
  public final TextView tvChartTitle;

  @NonNull
  public final TextView tvCurDb;

  @NonNull
  public final TextView tvMaxDb;

  @NonNull
  public final TextView tvMinDb;

  @NonNull
  public final TextView tvMinDbText;

  @NonNull
  public final TextView tvNoiseLevel;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvTitle;

  private ToolActivityNoiseDetectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBack, @NonNull RoundTextView btnDetect, @NonNull TextView btnRecord,
      @NonNull RoundConstraintLayout dashboard, @NonNull VoiceDashBoardView dashboardView,
      @NonNull RoundConstraintLayout detectResult, @NonNull RoundTextView line,
      @NonNull RoundConstraintLayout lineChart, @NonNull VoiceLineChartView lineChartView,
      @NonNull RoundConstraintLayout resultView, @NonNull TextView tvBoardTitle,
      @NonNull TextView tvChartTitle, @NonNull TextView tvCurDb, @NonNull TextView tvMaxDb,
      @NonNull TextView tvMinDb, @NonNull TextView tvMinDbText, @NonNull TextView tvNoiseLevel,
      @NonNull TextView tvTimeCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDetect = btnDetect;
    this.btnRecord = btnRecord;
    this.dashboard = dashboard;
    this.dashboardView = dashboardView;
    this.detectResult = detectResult;
    this.line = line;
    this.lineChart = lineChart;
    this.lineChartView = lineChartView;
    this.resultView = resultView;
    this.tvBoardTitle = tvBoardTitle;
    this.tvChartTitle = tvChartTitle;
    this.tvCurDb = tvCurDb;
    this.tvMaxDb = tvMaxDb;
    this.tvMinDb = tvMinDb;
    this.tvMinDbText = tvMinDbText;
    this.tvNoiseLevel = tvNoiseLevel;
    this.tvTimeCount = tvTimeCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityNoiseDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityNoiseDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call, so root is the layout's own root view, not the
    // parent; attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.tool_activity_noise_detect, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, even though
      // parent is marked nullable.
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout that lacks a required id can throw even after its
    // root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static ToolActivityNoiseDetectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup either falls through to the next one or breaks out of this labelled block.
    // Leaving by break skips the return and goes straight to the exception code below.
    missingId: {
      id = R.id.btn_back;
      // findViewById searches rootView and its descendants. The assignment casts the result to the
      // declared type, so a view that has this id but the wrong class throws ClassCastException
      // instead of returning null.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_detect;
      RoundTextView btnDetect = rootView.findViewById(id);
      if (btnDetect == null) {
        break missingId;
      }

      id = R.id.btn_record;
      TextView btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      // dashboard and dashboard_view are separate ids checked one after the other. If both are
      // missing, only dashboard is reported, because the block is left at the first failure.
      id = R.id.dashboard;
      RoundConstraintLayout dashboard = rootView.findViewById(id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.dashboard_view;
      VoiceDashBoardView dashboardView = rootView.findViewById(id);
      if (dashboardView == null) {
        break missingId;
      }

      id = R.id.detect_result;
      RoundConstraintLayout detectResult = rootView.findViewById(id);
      if (detectResult == null) {
        break missingId;
      }

      id = R.id.line;
      RoundTextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_chart;
      RoundConstraintLayout lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      // line_chart_view is checked after its container line_chart. A layout that has the container
      // but not the chart view fails here, with line_chart_view as the reported name.
      id = R.id.line_chart_view;
      VoiceLineChartView lineChartView = rootView.findViewById(id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.result_view;
      RoundConstraintLayout resultView = rootView.findViewById(id);
      if (resultView == null) {
        break missingId;
      }

      id = R.id.tv_board_title;
      TextView tvBoardTitle = rootView.findViewById(id);
      if (tvBoardTitle == null) {
        break missingId;
      }

      id = R.id.tv_chart_title;
      TextView tvChartTitle = rootView.findViewById(id);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_cur_db;
      TextView tvCurDb = rootView.findViewById(id);
      if (tvCurDb == null) {
        break missingId;
      }

      id = R.id.tv_max_db;
      TextView tvMaxDb = rootView.findViewById(id);
      if (tvMaxDb == null) {
        break missingId;
      }

      id = R.id.tv_min_db;
      TextView tvMinDb = rootView.findViewById(id);
      if (tvMinDb == null) {
        break missingId;
      }

      // tv_min_db and tv_min_db_text are two distinct ids, and both must be present for the
      // binding to be built.
      id = R.id.tv_min_db_text;
      TextView tvMinDbText = rootView.findViewById(id);
      if (tvMinDbText == null) {
        break missingId;
      }

      id = R.id.tv_noise_level;
      TextView tvNoiseLevel = rootView.findViewById(id);
      if (tvNoiseLevel == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      TextView tvTimeCount = rootView.findViewById(id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Because many of
      // the parameters share the TextView type, swapping two of them would still compile but wire
      // the wrong view to a field.
      return new ToolActivityNoiseDetectBinding((ConstraintLayout) rootView, btnBack, btnDetect,
          btnRecord, dashboard, dashboardView, detectResult, line, lineChart, lineChartView,
          resultView, tvBoardTitle, tvChartTitle, tvCurDb, tvMaxDb, tvMinDb, tvMinDbText,
          tvNoiseLevel, tvTimeCount, tvTitle);
    }
    // id still holds the value set just before the failed lookup, for example R.id.tv_time_count
    // when that view is absent; the name then ends in id/tv_time_count.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the result of StringCrypto.encrypt("") joined to the resource name of
    // the missing id.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
