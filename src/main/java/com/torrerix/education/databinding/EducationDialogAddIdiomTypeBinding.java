/*
 * Binds the education_dialog_add_idiom_type layout to two text buttons, a circle view, a close
 * icon, a title and an edit field under a ConstraintLayout root. Each inflate overload ends in
 * bind. bind resolves six ids in a fixed order and builds the binding only when all are present.
 * If any is missing, it throws NullPointerException naming the first missing id's resource.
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

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationDialogAddIdiomTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView addBack;

  @NonNull
  public final RoundTextView addSure;

  /**
   * Looked up under R.id.backCir.
   */
  @NonNull
  public final RoundCircleView backCircle;

  /**
   * Looked up under R.id.ivClose.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView title;

  /**
   * Looked up under R.id.typeEd; this binding only holds the field, and reading or validating its
   * text is left to the caller.
   */
  @NonNull
  public final RoundEditText typeEditText;

  private EducationDialogAddIdiomTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView addBack, @NonNull RoundTextView addSure,
      @NonNull RoundCircleView backCircle, @NonNull ImageView closeIcon, @NonNull TextView title,
      @NonNull RoundEditText typeEditText) {
    this.rootView = rootView;
    this.addBack = addBack;
    this.addSure = addSure;
    this.backCircle = backCircle;
    this.closeIcon = closeIcon;
    this.title = title;
    this.typeEditText = typeEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogAddIdiomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogAddIdiomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for layout params but added to it only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.education_dialog_add_idiom_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogAddIdiomTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups go in field order, and a null result breaks out immediately, so a later missing id
      // is reported only once every earlier id is present.
      id = R.id.addBack;
      RoundTextView addBack = (RoundTextView) rootView.findViewById(id);
      if (addBack == null) {
        break missingId;
      }

      id = R.id.addSure;
      RoundTextView addSure = (RoundTextView) rootView.findViewById(id);
      if (addSure == null) {
        break missingId;
      }

      id = R.id.backCir;
      RoundCircleView backCircle = (RoundCircleView) rootView.findViewById(id);
      if (backCircle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Last lookup: if it returns null, id holds R.id.typeEd and the message names that resource.
      id = R.id.typeEd;
      RoundEditText typeEditText = (RoundEditText) rootView.findViewById(id);
      if (typeEditText == null) {
        break missingId;
      }

      // Reached with all six views found; the root cast throws ClassCastException if the layout's
      // top element is not a ConstraintLayout.
      return new EducationDialogAddIdiomTypeBinding((ConstraintLayout) rootView, addBack, addSure,
          backCircle, closeIcon, title, typeEditText);
    }
    // getResourceName turns the failing id into a readable name, such as one ending in id/addSure,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
            .concat(missingId));
  }
}
