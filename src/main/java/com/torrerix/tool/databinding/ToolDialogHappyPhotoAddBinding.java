/*
 * Wraps the tool_dialog_happy_photo_add layout in an object with one final field per child view.
 * inflate builds the tree from the layout resource and hands its root to bind. bind finds the six
 * children by id and calls the private constructor. Either every field is set or bind throws, so
 * the fields need no null checks after construction. R.id.cancel and R.id.cancel_bg are separate
 * ids bound to a TextView and a RoundCircleView.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolDialogHappyPhotoAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from R.id.cancel. Here it is a plain TextView, while the happiness-plan binding reads
   * the same id as a RoundTextView.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RoundCircleView cancelBackground;

  @NonNull
  public final RoundTextView confirmButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView title;

  private ToolDialogHappyPhotoAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull RoundCircleView cancelBackground,
      @NonNull RoundTextView confirmButton, @NonNull ImageView closeIcon,
      @NonNull EditText nameEdit, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.cancelBackground = cancelBackground;
    this.confirmButton = confirmButton;
    this.closeIcon = closeIcon;
    this.nameEdit = nameEdit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogHappyPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogHappyPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_dialog_happy_photo_add, parent, false);
    // When attachToParent is true, parent must be non-null. The view is added only after
    // inflation, so bind sees the same tree either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogHappyPhotoAddBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order cancel, cancel_bg, certain, close, name_et, title and stop at the
    // first null. If both close and title are absent, only close is reported, because id still
    // holds R.id.close at the break.
    missingId: {
      id = R.id.cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.cancel_bg;
      RoundCircleView cancelBackground = rootView.findViewById(id);
      if (cancelBackground == null) {
        break missingId;
      }

      id = R.id.certain;
      RoundTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast accepts only a ConstraintLayout root. A different root type throws
      // ClassCastException instead of the NullPointerException below.
      return new ToolDialogHappyPhotoAddBinding((ConstraintLayout) rootView, cancelText,
          cancelBackground, confirmButton, closeIcon, nameEdit, title);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the exception
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = StringCrypto.encrypt("").concat(resourceName);
    throw new NullPointerException(missingId);
  }
}
