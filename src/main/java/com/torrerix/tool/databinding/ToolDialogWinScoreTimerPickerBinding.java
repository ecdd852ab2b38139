/*
 * Gives typed access to the views of the tool_dialog_win_score_timer_picker layout, whose root is
 * a LinearLayout. That root holds a confirm control, a title, and an inner LinearLayout with
 * minute and second NumberPickers. Inflation goes through bind, which looks up the five ids in a
 * fixed order. It builds the binding only if all five exist, and otherwise throws
 * NullPointerException with the first missing id's resource name.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolDialogWinScoreTimerPickerBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final RoundTextView btnConfirm;

@NonNull
public final LinearLayout llTimePickers;

@NonNull
public final NumberPicker minutePicker;

@NonNull
public final NumberPicker secondPicker;

@NonNull
public final TextView tvTitle;

/**
 * Called by bind alone, with the root already cast to LinearLayout.
 */
private ToolDialogWinScoreTimerPickerBinding(@NonNull LinearLayout rootView,
    @NonNull RoundTextView btnConfirm, @NonNull LinearLayout llTimePickers,
    @NonNull NumberPicker minutePicker, @NonNull NumberPicker secondPicker,
    @NonNull TextView tvTitle) {
  this.rootView = rootView;
  this.btnConfirm = btnConfirm;
  this.llTimePickers = llTimePickers;
  this.minutePicker = minutePicker;
  this.secondPicker = secondPicker;
  this.tvTitle = tvTitle;
}

@Override
@NonNull
public LinearLayout getRoot() {
  // Returns the LinearLayout root, narrowing the View return type that ViewBinding declares.
  return rootView;
}

@NonNull
public static ToolDialogWinScoreTimerPickerBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ToolDialogWinScoreTimerPickerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The picker views come from this layout resource, so any id renamed there must also change in
  // bind below.
  View root = inflater.inflate(R.layout.tool_dialog_win_score_timer_picker, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ToolDialogWinScoreTimerPickerBinding bind(@NonNull View rootView) {
  int id;
  // The minutePicker and secondPicker ids keep their camelCase spelling from the layout, unlike
  // the snake_case ids around them.
  missingId: {
    id = R.id.btn_confirm;
    RoundTextView btnConfirm = rootView.findViewById(id);
    if (btnConfirm == null) {
      break missingId;
    }

    // findViewById searches the whole subtree, so the pickers are found even though they sit
    // inside ll_time_pickers rather than directly under the root.
    id = R.id.ll_time_pickers;
    LinearLayout llTimePickers = rootView.findViewById(id);
    if (llTimePickers == null) {
      break missingId;
    }

    id = R.id.minutePicker;
    NumberPicker minutePicker = rootView.findViewById(id);
    if (minutePicker == null) {
      break missingId;
    }

    id = R.id.secondPicker;
    NumberPicker secondPicker = rootView.findViewById(id);
    if (secondPicker == null) {
      break missingId;
    }

    id = R.id.tv_title;
    TextView tvTitle = rootView.findViewById(id);
    if (tvTitle == null) {
      break missingId;
    }

    // A layout whose root is not a LinearLayout fails with ClassCastException here rather than
    // with the missing-id exception.
    return new ToolDialogWinScoreTimerPickerBinding((LinearLayout) rootView, btnConfirm,
        llTimePickers, minutePicker, secondPicker, tvTitle);
  }
  // The id left in the variable by the failed break identifies the missing view in the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException(StringCrypto.encrypt("")
      .concat(missingId));
}
}
