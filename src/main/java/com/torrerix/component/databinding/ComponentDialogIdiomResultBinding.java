/*
 * Binds the layout component_dialog_idiom_result to a result image and two buttons. inflate builds
 * the tree, bind finds each child by id, and the private constructor stores them. A missing id
 * makes bind throw rather than return a partial binding.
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

import com.torrerix.component.R;

import unnamed.StringCrypto;

public final class ComponentDialogIdiomResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final RoundTextView againButton;

  @NonNull
  public final RoundTextView nextButton;

  /**
   * Reached only from bind, once all three views were found.
   */
  private ComponentDialogIdiomResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView resultImage, @NonNull RoundTextView againButton, @NonNull RoundTextView nextButton) {
    this.rootView = rootView;
    this.resultImage = resultImage;
    this.againButton = againButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDialogIdiomResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogIdiomResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even with a parent, so the parent supplies layout params only; the add
    // that follows requires a non-null parent.
    View root = inflater.inflate(R.layout.component_dialog_idiom_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDialogIdiomResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still naming the view just sought, so the first
    // missing view is the one reported.
    missingId: {
      id = R.id.idiom_result_image;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.idiom_result_again;
      RoundTextView againButton = rootView.findViewById(id);
      if (againButton == null) {
        break missingId;
      }

      id = R.id.idiom_result_next;
      RoundTextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new ComponentDialogIdiomResultBinding((ConstraintLayout) rootView, resultImage, againButton, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with the resource name of that missing id.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
