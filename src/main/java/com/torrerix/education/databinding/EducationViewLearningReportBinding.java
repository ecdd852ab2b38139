/*
 * Gives typed access to the views of the education_view_learning_report layout: a ConstraintLayout
 * root with text views, two RoundTextViews, a CustomLineChartView and a CircleProgressView. Both
 * inflate overloads lead to bind. bind resolves the ten children in a fixed order and builds the
 * binding only if all are present; otherwise it throws, naming the first missing id.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.CircleProgressView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;
import com.torrerix.education.view.CustomLineChartView;

import unnamed.StringCrypto;

public final class EducationViewLearningReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id asd, so the field name and the id differ; renaming the id in the layout
   * requires changing R.id.asd in bind.
   */
  @NonNull
  public final TextView asdLabel;

  @NonNull
  public final RoundTextView container1;

  @NonNull
  public final RoundTextView container2;

  @NonNull
  public final TextView correctNumber;

  /**
   * Bound from the camelCase id lineChart, unlike the snake_case ids of the other children.
   */
  @NonNull
  public final CustomLineChartView lineChart;

  @NonNull
  public final TextView mistakes;

  @NonNull
  public final CircleProgressView progressbar;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView weight;

  private EducationViewLearningReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView asdLabel, @NonNull RoundTextView container1,
      @NonNull RoundTextView container2, @NonNull TextView correctNumber,
      @NonNull CustomLineChartView lineChart, @NonNull TextView mistakes,
      @NonNull CircleProgressView progressbar, @NonNull TextView size, @NonNull TextView text,
      @NonNull TextView weight) {
    this.rootView = rootView;
    this.asdLabel = asdLabel;
    this.container1 = container1;
    this.container2 = container2;
    this.correctNumber = correctNumber;
    this.lineChart = lineChart;
    this.mistakes = mistakes;
    this.progressbar = progressbar;
    this.size = size;
    this.text = text;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewLearningReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewLearningReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach false so layout params come from parent while adding stays a
    // separate step. When attachToParent is true, that step needs a non-null parent.
    View root = inflater.inflate(R.layout.education_view_learning_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewLearningReportBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception naming its id.
    int id;
    // id tracks the current lookup so the exception can name it. For example, with asd and
    // container1 present but container2 missing, the message ends with the name of container2, and
    // the remaining seven ids are not checked.
    missingId: {
      id = R.id.asd;
      TextView asdLabel = rootView.findViewById(id);
      if (asdLabel == null) {
        break missingId;
      }

      id = R.id.container1;
      RoundTextView container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      RoundTextView container2 = rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.correct_number;
      TextView correctNumber = rootView.findViewById(id);
      if (correctNumber == null) {
        break missingId;
      }

      id = R.id.lineChart;
      CustomLineChartView lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.mistakes;
      TextView mistakes = rootView.findViewById(id);
      if (mistakes == null) {
        break missingId;
      }

      id = R.id.progressbar;
      CircleProgressView progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // Argument order must follow the constructor's, and the cast requires the root itself to be
      // a ConstraintLayout.
      return new EducationViewLearningReportBinding((ConstraintLayout) rootView, asdLabel,
          container1, container2, correctNumber, lineChart, mistakes, progressbar, size, text,
          weight);
    }
    // Only a break reaches here; the resource name of the failing id is appended to the prefix
    // from StringCrypto.encrypt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
