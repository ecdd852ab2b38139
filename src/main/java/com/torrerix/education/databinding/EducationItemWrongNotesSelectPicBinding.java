/*
 * Holds typed references to the card, picture and remove views of one inflated item layout, so
 * callers need not look them up by id again. Both inflate overloads build the view tree and pass
 * it to bind. bind checks each child and either returns a binding or throws, so no instance holds
 * a null view.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationItemWrongNotesSelectPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final ImageView remove;

  private EducationItemWrongNotesSelectPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView picture, @NonNull ImageView remove) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.picture = picture;
    this.remove = remove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemWrongNotesSelectPicBinding bind(@NonNull View rootView) {
    // Ids are tried in field order, and id is reassigned before each lookup, so after a miss it
    // still names the view that failed. For example, if cardView is found but picture is not, the
    // exception reports R.id.picture.
    int id = R.id.cardView;
    CardView cardView = (CardView) rootView.findViewById(id);
    if (cardView != null) {
      id = R.id.picture;
      ImageView picture = (ImageView) rootView.findViewById(id);
      if (picture != null) {
        id = R.id.remove;
        ImageView remove = (ImageView) rootView.findViewById(id);
        if (remove != null) {
          return new EducationItemWrongNotesSelectPicBinding((ConstraintLayout) rootView, cardView,
              picture, remove);
        }
      }
    }
    // A required view is missing: report the id that was not found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(resourceName));
  }

  @NonNull
  public static EducationItemWrongNotesSelectPicBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static EducationItemWrongNotesSelectPicBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Passing false makes inflate return the item's own root rather than the parent, and bind
    // needs that root. viewGroup, when given, only supplies layout params; attaching happens
    // separately below.
    View view = layoutInflater.inflate(R.layout.education_item_wrong_notes_select_pic, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(view);
    }
    return bind(view);
  }
}
