/*
 * Binds the views of the study plan state dialog layout into one holder. inflate builds the view
 * tree and hands its root to bind. bind looks up each child by id and wraps the root together with
 * the two text views and the wheel picker. Callers then reach the views through the public fields
 * and display getRoot().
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationDialogStudyPlanStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final WheelPicker completeWp;

  @NonNull
  public final TextView title;

  private EducationDialogStudyPlanStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView complete, @NonNull WheelPicker completeWp, @NonNull TextView title) {
    this.rootView = rootView;
    this.complete = complete;
    this.completeWp = completeWp;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogStudyPlanStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogStudyPlanStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params suited to it. Attaching is
    // left to the explicit addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.education_dialog_study_plan_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogStudyPlanStateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path, with id still holding the id
    // that was missing. For example, if completeWp is absent, complete passes, id becomes
    // R.id.completeWp, and the break skips the constructor.
    missingId: {
      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.completeWp;
      WheelPicker completeWp = rootView.findViewById(id);
      if (completeWp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new EducationDialogStudyPlanStateBinding((ConstraintLayout) rootView, complete,
          completeWp, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
