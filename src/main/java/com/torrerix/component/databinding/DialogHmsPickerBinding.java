/*
 * Binds dialog_hms_picker, a LinearLayout holding three NumberPickers and a confirm TextView, used
 * as the content of HMSPickerDialog. inflate builds the tree, and bind resolves the four children
 * by id in a single constructor call. The dialog sets the picker ranges itself after inflation, so
 * this binding only carries the views.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

/** View binding of dialog_hms_picker: hour, minute and second pickers and the confirm button. */
public final class DialogHmsPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final NumberPicker secondPicker;

  @NonNull
  public final TextView confirmButton;

  private DialogHmsPickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker hourPicker,
      @NonNull NumberPicker minutePicker, @NonNull NumberPicker secondPicker,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.secondPicker = secondPicker;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets its layout params from wherever it is later added, here the
   * dialog's setContentView.
   */
  @NonNull
  public static DialogHmsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHmsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hms_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHmsPickerBinding bind(@NonNull View rootView) {
    // Each generic findViewById takes its type from the constructor parameter it fills. The ids
    // must therefore name views of exactly these classes in the layout, or a ClassCastException
    // follows.
    return new DialogHmsPickerBinding((LinearLayout) rootView, rootView.findViewById(R.id.hourPicker),
        rootView.findViewById(R.id.minutePicker), rootView.findViewById(R.id.secondPicker),
        rootView.findViewById(R.id.confirmButton));
  }
}
