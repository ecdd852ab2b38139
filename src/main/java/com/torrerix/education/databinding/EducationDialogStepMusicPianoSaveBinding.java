/*
 * Binds education_dialog_step_music_piano_save: the root ConstraintLayout and seven children
 * become final fields. These are three RoundTextViews, a RoundEditText, two ImageViews and a
 * TextView. The inflate overloads produce the view tree and bind fills the fields. A binding
 * either has every field set or is never created, because bind throws on the first absent id.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

/**
 * education_dialog_step_music_piano_save 布局的bind
 */
public final class EducationDialogStepMusicPianoSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView cancelButton;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final RoundEditText editText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView secondaryImage;

  @NonNull
  public final RoundTextView saveButton;

  @NonNull
  public final TextView titleText;

  /**
   * bind passes the views in its lookup order, which matches this parameter list. Swapping two
   * same-typed arguments, such as cancel and save or img and img2, would still compile but bind
   * the wrong views.
   */
  private EducationDialogStepMusicPianoSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView cancel, @NonNull RoundTextView container, @NonNull RoundEditText edit,
      @NonNull ImageView img, @NonNull ImageView img2, @NonNull RoundTextView save,
      @NonNull TextView textView87) {
    this.rootView = rootView;
    this.cancelButton = cancel;
    this.container = container;
    this.editText = edit;
    this.image = img;
    this.secondaryImage = img2;
    this.saveButton = save;
    this.titleText = textView87;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogStepMusicPianoSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogStepMusicPianoSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView appends the root to parent after inflation, and bind
    // then works on that same root.
    View root = inflater.inflate(R.layout.education_dialog_step_music_piano_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogStepMusicPianoSaveBinding bind(@NonNull View rootView) {
    // 任一子视图缺失时跳出，并报告缺失视图的 id
    int id;
    // Seven lookups run in the order cancel, container, edit, img, img2, save, textView87. If both
    // img2 and save were missing, the message would name img2, because the first failure stops the
    // search.
    missingId: {
      id = R.id.cancel;
      RoundTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit;
      RoundEditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.save;
      RoundTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.textView87;
      TextView textView87 = rootView.findViewById(id);
      if (textView87 == null) {
        break missingId;
      }

      return new EducationDialogStepMusicPianoSaveBinding((ConstraintLayout) rootView, cancel,
          container, edit, img, img2, save, textView87);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
