/*
 * Binds the education_view_drag_idiom layout to typed fields: two ImageViews, a
 * RoundConstraintLayout, two ScratchCardViews, a RoundTextView and a StrokeTextView, under a
 * ConstraintLayout root. The static inflate overloads inflate the layout and pass its root to
 * bind. bind resolves seven ids in order, from ivDrag through tvTitle, and throws on the first one
 * that is absent. The private constructor called by bind is the only place the fields are set.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.component.view.ScratchCardView;
import com.torrerix.component.view.StrokeTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationViewDragIdiomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dragImage;

  @NonNull
  public final ImageView guideImage;

  @NonNull
  public final RoundConstraintLayout scratchContainer;

  /**
   * Taken from id scLeft; bind checks only that the id exists somewhere under the root, not that
   * it sits inside scContainer.
   */
  @NonNull
  public final ScratchCardView leftScratchCard;

  /**
   * Taken from id scRight, looked up after scLeft, so when both are absent the error names scLeft.
   */
  @NonNull
  public final ScratchCardView rightScratchCard;

  @NonNull
  public final RoundTextView checkText;

  @NonNull
  public final StrokeTextView titleText;

  private EducationViewDragIdiomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDrag, @NonNull ImageView ivGuide,
      @NonNull RoundConstraintLayout scContainer, @NonNull ScratchCardView scLeft,
      @NonNull ScratchCardView scRight, @NonNull RoundTextView tvCheck,
      @NonNull StrokeTextView tvTitle) {
    this.rootView = rootView;
    this.dragImage = ivDrag;
    this.guideImage = ivGuide;
    this.scratchContainer = scContainer;
    this.leftScratchCard = scLeft;
    this.rightScratchCard = scRight;
    this.checkText = tvCheck;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewDragIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewDragIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent;
    // attaching, when requested, happens through addView afterwards.
    View root = inflater.inflate(R.layout.education_view_drag_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewDragIdiomBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ivDrag;
      // findViewById searches the root and every descendant. Assigning the result to ImageView
      // casts it, so a wrong view class with this id throws ClassCastException.
      ImageView ivDrag = rootView.findViewById(id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.scContainer;
      RoundConstraintLayout scContainer = rootView.findViewById(id);
      if (scContainer == null) {
        break missingId;
      }

      id = R.id.scLeft;
      ScratchCardView scLeft = rootView.findViewById(id);
      if (scLeft == null) {
        break missingId;
      }

      id = R.id.scRight;
      ScratchCardView scRight = rootView.findViewById(id);
      if (scRight == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      RoundTextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      StrokeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new EducationViewDragIdiomBinding((ConstraintLayout) rootView, ivDrag, ivGuide,
          scContainer, scLeft, scRight, tvCheck, tvTitle);
    }
    // id is the first absent id in lookup order; with ivDrag and ivGuide present but scContainer
    // missing, the message ends with scContainer's resource name.
    String missingId = StringCrypto.encrypt("")
        .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
