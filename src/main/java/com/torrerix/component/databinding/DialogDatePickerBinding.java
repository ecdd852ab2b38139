/*
 * Binds dialog_date_picker, a LinearLayout holding a DatePicker and a confirm TextView, which
 * DatePickerDialog inflates as its content. Both inflate paths pass the inflated root to bind.
 * bind looks up both children, throws naming a missing one, and otherwise builds the binding.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

/**
 * The fields are final and public, so a dialog reads datePicker and confirmButton straight from
 * the binding after inflating it.
 */
public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final DatePicker datePicker;

  private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton,
      @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here, and attaching is left to the flag below.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Both lookups run before the check, so one test covers the two children.
    TextView confirmButton = (TextView) rootView.findViewById(R.id.confirmButton);
    DatePicker datePicker = (DatePicker) rootView.findViewById(R.id.datePicker);
    if (confirmButton == null || datePicker == null) {
      // The ternary tests confirmButton first, so when both children are missing only
      // confirmButton is named.
      throw new NullPointerException(rootView.getResources().getResourceName(
          confirmButton == null ? R.id.confirmButton : R.id.datePicker));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new DialogDatePickerBinding((LinearLayout) rootView, confirmButton, datePicker);
  }
}
