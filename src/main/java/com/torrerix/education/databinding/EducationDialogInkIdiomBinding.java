/*
 * Binds the views of the education_dialog_ink_idiom layout into one immutable holder. inflate
 * builds the layout and hands its root to bind. bind looks up each required child by id, wraps the
 * three item children in EducationInkImgIdiomItemBinding and passes everything to the private
 * constructor, so every instance comes from bind with all fields set. A failed lookup throws a
 * NullPointerException instead of returning a partial holder.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationDialogInkIdiomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView inkDiaContainer;

  @NonNull
  public final ImageView inkDiaImg;

  @NonNull
  public final EducationInkImgIdiomItemBinding inkDiaNext1;

  @NonNull
  public final EducationInkImgIdiomItemBinding inkDiaNext2;

  @NonNull
  public final EducationInkImgIdiomItemBinding inkDiaRestart;

  private EducationDialogInkIdiomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView inkDiaContainer, @NonNull ImageView inkDiaImg,
      @NonNull EducationInkImgIdiomItemBinding inkDiaNext1,
      @NonNull EducationInkImgIdiomItemBinding inkDiaNext2,
      @NonNull EducationInkImgIdiomItemBinding inkDiaRestart) {
    this.rootView = rootView;
    this.inkDiaContainer = inkDiaContainer;
    this.inkDiaImg = inkDiaImg;
    this.inkDiaNext1 = inkDiaNext1;
    this.inkDiaNext2 = inkDiaNext2;
    this.inkDiaRestart = inkDiaRestart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogInkIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and gets no parent-derived layout params; the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogInkIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout's own root, not the
    // parent, which is what bind needs. The parent still supplies layout params, and the attach is
    // then done by hand. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.education_dialog_ink_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogInkIdiomBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      id = R.id.ink_dia_container;
      RoundTextView inkDiaContainer = rootView.findViewById(id);
      if (inkDiaContainer == null) {
        break missingId;
      }

      id = R.id.ink_dia_img;
      ImageView inkDiaImg = rootView.findViewById(id);
      if (inkDiaImg == null) {
        break missingId;
      }

      id = R.id.ink_dia_next1;
      View inkDiaNext1 = rootView.findViewById(id);
      if (inkDiaNext1 == null) {
        break missingId;
      }
      // The found child is bound as a nested item layout, so inkDiaNext1, inkDiaNext2 and
      // inkDiaRestart expose that layout's own views rather than a bare View.
      EducationInkImgIdiomItemBinding binding_inkDiaNext1 = EducationInkImgIdiomItemBinding.bind(inkDiaNext1);

      id = R.id.ink_dia_next2;
      View inkDiaNext2 = rootView.findViewById(id);
      if (inkDiaNext2 == null) {
        break missingId;
      }
      EducationInkImgIdiomItemBinding binding_inkDiaNext2 = EducationInkImgIdiomItemBinding.bind(inkDiaNext2);

      id = R.id.ink_dia_restart;
      View inkDiaRestart = rootView.findViewById(id);
      if (inkDiaRestart == null) {
        break missingId;
      }
      EducationInkImgIdiomItemBinding binding_inkDiaRestart = EducationInkImgIdiomItemBinding.bind(inkDiaRestart);

      // The cast requires the inflated root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new EducationDialogInkIdiomBinding((ConstraintLayout) rootView, inkDiaContainer,
          inkDiaImg, binding_inkDiaNext1, binding_inkDiaNext2, binding_inkDiaRestart);
    }
    // id still holds the first id that was not found. For example, if ink_dia_container is found
    // but ink_dia_img is not, the name resolved is that of R.id.ink_dia_img, in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
