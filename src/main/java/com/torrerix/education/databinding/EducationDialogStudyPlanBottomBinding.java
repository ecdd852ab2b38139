/*
 * Binds education_dialog_study_plan_bottom, exposing its root ConstraintLayout, two TextViews and
 * a DatePicker as final fields. inflate creates the tree and bind resolves the three ids, throwing
 * if any is absent.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.StringCrypto;

/**
 * education_dialog_study_plan_bottom 日期选择布局的bind
 */
public final class EducationDialogStudyPlanBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final DatePicker datePicker;

  /**
   * cancel and complete are stored as cancelText and completeText. The DatePicker keeps its name,
   * though its layout id is date_picker.
   */
  private EducationDialogStudyPlanBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView complete, @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.cancelText = cancel;
    this.completeText = complete;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogStudyPlanBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogStudyPlanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so the returned root is the layout itself. That is
    // the view bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.education_dialog_study_plan_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogStudyPlanBottomBinding bind(@NonNull View rootView) {
    // 任一子视图缺失时跳出，并报告缺失视图的 id
    int id;
    // The three lookups run in the order cancel, complete, date_picker. If cancel and date_picker
    // are both missing, only cancel is reported, because the first break ends the search.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.complete;
      TextView complete = rootView.findViewById(id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.date_picker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      return new EducationDialogStudyPlanBottomBinding((ConstraintLayout) rootView, cancel,
          complete, datePicker);
    }
    // Only a break reaches here. The thrown NullPointerException carries the missing view's
    // resource name at the end of its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
