/*
 * Keeps the container, day and week views of one item layout in final fields. inflate creates the
 * view tree from the layout resource and passes it to bind. bind resolves the three ids in order
 * and throws if any is missing, so a returned binding always has all three views.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationItemZhizhiDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleView container;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView week;

  private EducationItemZhizhiDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleView container, @NonNull TextView day, @NonNull TextView week) {
    this.rootView = rootView;
    this.container = container;
    this.day = day;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static EducationItemZhizhiDateBinding bind(@NonNull View rootView) {
    // Each lookup is nested in the previous one's success, so at most one missing id is reported:
    // the first in the order container, day, week.
    int id = R.id.container;
    RoundCircleView container = (RoundCircleView) rootView.findViewById(id);
    if (container != null) {
      id = R.id.day;
      TextView day = (TextView) rootView.findViewById(id);
      if (day != null) {
        id = R.id.week;
        TextView week = (TextView) rootView.findViewById(id);
        if (week != null) {
          return new EducationItemZhizhiDateBinding((ConstraintLayout) rootView, container, day, week);
        }
      }
    }
    // A required view is missing: report the id that was not found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(resourceName));
  }

  @NonNull
  public static EducationItemZhizhiDateBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static EducationItemZhizhiDateBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // The parent, if any, is used only to resolve layout params. Passing false makes inflate
    // return the item root, which is what bind must receive.
    View view = layoutInflater.inflate(R.layout.education_item_zhizhi_date, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(view);
    }
    return bind(view);
  }
}
