/*
 * Binds the layout component_dialog_brains to four typed fields. inflate builds the tree, bind
 * looks up each child by id and fails on the first one missing, and the private constructor only
 * stores the views found. getRoot gives back the top ConstraintLayout.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import com.torrerix.component.view.RoundTextView;
import android.widget.TextView;

import com.torrerix.component.R;

import unnamed.StringCrypto;

public final class ComponentDialogBrainsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView reasonText;

  @NonNull
  public final RoundTextView nextButton;

  private ComponentDialogBrainsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView resultImage, @NonNull TextView resultText, @NonNull TextView reasonText, @NonNull RoundTextView nextButton) {
    this.rootView = rootView;
    this.resultImage = resultImage;
    this.resultText = resultText;
    this.reasonText = reasonText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDialogBrainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogBrainsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation. The add is done here by
    // hand, so attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.component_dialog_brains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogBrainsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a break leaves id at the first missing view, which the error
    // then names.
    missingId: {
      id = R.id.brains_result_image;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.brains_result_text;
      TextView resultText = rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.brains_reason_text;
      TextView reasonText = rootView.findViewById(id);
      if (reasonText == null) {
        break missingId;
      }

      id = R.id.brains_next_button;
      RoundTextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ComponentDialogBrainsBinding((ConstraintLayout) rootView, resultImage, resultText, reasonText, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id in package:type/name form, and that form is appended to the
    // message.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
