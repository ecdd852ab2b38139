/*
 * Binds dialog_time_picker: a LinearLayout root with a TimePicker and a confirm TextView. inflate
 * builds the view tree and passes its root to bind, which finds both children. bind throws naming
 * the first missing one, or else returns a binding whose public fields give direct access to them.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

/**
 * The fields are final, so a binding, once built, always points at the same views of one inflated
 * tree.
 */
public final class DialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TimePicker timePicker;

  private DialogTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself, so bind receives the new root rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimePickerBinding bind(@NonNull View rootView) {
    TextView confirmButton = (TextView) rootView.findViewById(R.id.confirmButton);
    TimePicker timePicker = (TimePicker) rootView.findViewById(R.id.timePicker);
    // Both children are fetched first and tested together. confirmButton is tested first, so it is
    // the one named when both are absent.
    if (confirmButton == null || timePicker == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(
          confirmButton == null ? R.id.confirmButton : R.id.timePicker));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new DialogTimePickerBinding((LinearLayout) rootView, confirmButton, timePicker);
  }
}
