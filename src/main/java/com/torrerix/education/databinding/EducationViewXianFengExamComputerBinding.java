/*
 * Binds education_view_xian_feng_exam_computer: a ConstraintLayout root with a LinearLayout, a
 * RecyclerView and three ImageViews. The field names differ from the view ids: historyList is
 * found by R.id.list, and noteIcon, starIcon and wrongIcon by R.id.note, R.id.star and R.id.wrong.
 * inflate builds the tree and passes it to bind, which returns a binding only when all five views
 * exist.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationViewXianFengExamComputerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout historyContainer;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final ImageView wrongIcon;

  /**
   * The parameters list, note, star and wrong are stored under the longer field names historyList,
   * noteIcon, starIcon and wrongIcon.
   */
  private EducationViewXianFengExamComputerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout historyContainer, @NonNull RecyclerView list,
      @NonNull ImageView note, @NonNull ImageView star, @NonNull ImageView wrong) {
    this.rootView = rootView;
    this.historyContainer = historyContainer;
    this.historyList = list;
    this.noteIcon = note;
    this.starIcon = star;
    this.wrongIcon = wrong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewXianFengExamComputerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewXianFengExamComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide the layout params. When attachToParent is
    // true, the caller must pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.education_view_xian_feng_exam_computer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewXianFengExamComputerBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.historyContainer;
      LinearLayout historyContainer = (LinearLayout) rootView.findViewById(id);
      if (historyContainer == null) {
        break missingId;
      }

      // The id looked up is list, not historyList. Renaming the field does not change which view
      // is found, while renaming the id in the layout means changing this line too.
      id = R.id.list;
      RecyclerView historyList = (RecyclerView) rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.note;
      ImageView noteIcon = (ImageView) rootView.findViewById(id);
      if (noteIcon == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView starIcon = (ImageView) rootView.findViewById(id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.wrong;
      ImageView wrongIcon = (ImageView) rootView.findViewById(id);
      if (wrongIcon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. historyContainer comes first, matching the
      // constructor's parameter order.
      return new EducationViewXianFengExamComputerBinding((ConstraintLayout) rootView,
          historyContainer, historyList, noteIcon, starIcon, wrongIcon);
    }
    // id is whichever of the five ids failed first. For example, if star is missing, id is
    // R.id.star and wrong is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
