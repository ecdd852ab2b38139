/*
 * Binds the five required views of the education_dialog_reaction_train_fail layout into one
 * holder. Here the layout root is a RoundConstraintLayout, so both getRoot and the cast in bind
 * use that type. inflate creates the layout and forwards its root to bind. bind looks up each
 * child by id, stores two of them under field names that differ from their ids, and throws if any
 * view is absent.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationDialogReactionTrainFailBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout rather than ConstraintLayout, so getRoot returns that class and
   * bind requires it of the inflated root.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView trainButton;

  @NonNull
  public final ImageView trainImg;

  @NonNull
  public final RoundTextView roundTextView8;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView80;

  private EducationDialogReactionTrainFailBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView dialogReactionTrainButton, @NonNull ImageView dialogReactionTrainImg,
      @NonNull RoundTextView roundTextView8, @NonNull TextView textView79,
      @NonNull TextView textView80) {
    this.rootView = rootView;
    // The view found under R.id.dialog_reaction_train_button is stored as trainButton, and
    // dialog_reaction_train_img as trainImg. Callers use these field names, not the id names.
    this.trainButton = dialogReactionTrainButton;
    this.trainImg = dialogReactionTrainImg;
    this.roundTextView8 = roundTextView8;
    this.textView79 = textView79;
    this.textView80 = textView80;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogReactionTrainFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogReactionTrainFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_dialog_reaction_train_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogReactionTrainFailBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // A lookup that finds no view under this id sends control to the exception below with id
      // still set to dialog_reaction_train_button.
      id = R.id.dialog_reaction_train_button;
      RoundTextView dialogReactionTrainButton = rootView.findViewById(id);
      if (dialogReactionTrainButton == null) {
        break missingId;
      }

      id = R.id.dialog_reaction_train_img;
      ImageView dialogReactionTrainImg = rootView.findViewById(id);
      if (dialogReactionTrainImg == null) {
        break missingId;
      }

      id = R.id.roundTextView8;
      RoundTextView roundTextView8 = rootView.findViewById(id);
      if (roundTextView8 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = rootView.findViewById(id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = rootView.findViewById(id);
      if (textView80 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the root is a RoundConstraintLayout.
      return new EducationDialogReactionTrainFailBinding((RoundConstraintLayout) rootView,
          dialogReactionTrainButton, dialogReactionTrainImg, roundTextView8, textView79, textView80);
    }
    // The first id in lookup order that was not found is resolved to its resource name. For
    // example, if only textView80 is missing, the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
