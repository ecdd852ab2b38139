/*
 * Binds the tool_dialog_number_range_picker layout, whose root is a LinearLayout, to four typed
 * children: a confirm button, a LinearLayout holding pickers, a NumberPicker and a title. inflate
 * creates the tree and always routes through bind, so the id checks apply whether the view was
 * inflated here or elsewhere. The private constructor sets the final fields once.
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

public final class ToolDialogNumberRangePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView confirmButton;

  /**
   * A nested LinearLayout found under R.id.ll_time_pickers; it is separate from rootView even
   * though both have the same type.
   */
  @NonNull
  public final LinearLayout timePickers;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView title;

  private ToolDialogNumberRangePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView confirmButton, @NonNull LinearLayout timePickers,
      @NonNull NumberPicker numberPicker, @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.timePickers = timePickers;
    this.numberPicker = numberPicker;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogNumberRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogNumberRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // the LinearLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.tool_dialog_number_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogNumberRangePickerBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup. For example, a missing number_picker breaks with id == R.id.number_picker,
    // after btn_confirm and ll_time_pickers were found.
    missingId: {
      id = R.id.btn_confirm;
      RoundTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ll_time_pickers;
      LinearLayout timePickers = rootView.findViewById(id);
      if (timePickers == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = rootView.findViewById(id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four children
      // were found.
      return new ToolDialogNumberRangePickerBinding((LinearLayout) rootView, confirmButton,
          timePickers, numberPicker, title);
    }
    // Reached only through a break; the message carries the resource name of the failed id.
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = StringCrypto.encrypt("").concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
