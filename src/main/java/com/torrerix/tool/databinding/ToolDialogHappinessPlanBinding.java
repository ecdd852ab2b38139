/*
 * Holds typed references to the child views of the tool_dialog_happiness_plan layout under its
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind finds each
 * child by id and hands them to the private constructor. Construction succeeds only when every
 * child id is present, so a caller never receives a binding with an unset field.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolDialogHappinessPlanBinding implements ViewBinding {
  /**
   * The top-level view of the layout, reached only through getRoot as the ViewBinding contract
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView cancelButton;

  @NonNull
  public final RoundTextView confirmButton;

  @NonNull
  public final RoundEditText editText;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView title;

  private ToolDialogHappinessPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView cancelButton, @NonNull RoundTextView confirmButton,
      @NonNull RoundEditText editText, @NonNull TextView textNumber, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.editText = editText;
    this.textNumber = textNumber;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogHappinessPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogHappinessPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching the view, and the
    // returned view stays the layout root that bind expects. Attaching happens just below, and
    // only when asked.
    View root = inflater.inflate(R.layout.tool_dialog_happiness_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogHappinessPlanBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming exactly the view
    // that was not found. For example, a layout lacking R.id.edit exits with id == R.id.edit after
    // cancel and certain were found.
    missingId: {
      id = R.id.cancel;
      RoundTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.certain;
      RoundTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edit;
      RoundEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ToolDialogHappinessPlanBinding((ConstraintLayout) rootView, cancelButton,
          confirmButton, editText, textNumber, title);
    }
    // Reached only through a break. The exception message ends with the full resource name of the
    // missing id.
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = StringCrypto.encrypt("").concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
