/*
 * Binds the education_view_zhuang_yuan_answers layout: a RecyclerView and a RoundTextView under a
 * ConstraintLayout root. inflate loads the layout and passes its root to bind. bind finds both ids
 * in order, then builds the binding. A missing id ends binding with an exception naming it.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationViewZhuangYuanAnswersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView list;

  /**
   * Looked up after list, so it is named in an error only when list was found.
   */
  @NonNull
  public final RoundTextView roundTextView5;

  private EducationViewZhuangYuanAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull RoundTextView roundTextView5) {
    this.rootLayout = rootView;
    this.list = list;
    this.roundTextView5 = roundTextView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationViewZhuangYuanAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewZhuangYuanAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root. When attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.education_view_zhuang_yuan_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewZhuangYuanAnswersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // For example, if list exists but roundTextView5 does not, id holds R.id.roundTextView5 at
      // the break, and that name ends the exception message.
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.roundTextView5;
      RoundTextView roundTextView5 = rootView.findViewById(id);
      if (roundTextView5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new EducationViewZhuangYuanAnswersBinding((ConstraintLayout) rootView, list,
          roundTextView5);
    }
    // getResourceName converts the integer id into its package:type/entry name so the failure
    // points at a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
