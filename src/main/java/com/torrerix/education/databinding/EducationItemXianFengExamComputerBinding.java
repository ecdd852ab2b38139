/*
 * Binds one item layout's icon, subtitle, title and toAnswer views into final fields, so callers
 * reach them without repeated id lookups. inflate builds the tree and bind validates it. Each of
 * the four ids must resolve under the root; otherwise an exception naming the missing id is thrown
 * and no binding is made.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationItemXianFengExamComputerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView toAnswer;

  private EducationItemXianFengExamComputerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull RoundTextView toAnswer) {
    this.rootView = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
    this.toAnswer = toAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemXianFengExamComputerBinding bind(@NonNull View rootView) {
    // findViewById matches the root and its descendants. id tracks the current lookup, so the
    // failure path below reports the first id that was absent, e.g. R.id.title when icon and
    // subtitle were found.
    int id = R.id.icon;
    ImageView icon = (ImageView) rootView.findViewById(id);
    if (icon != null) {
      id = R.id.subtitle;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle != null) {
        id = R.id.title;
        TextView title = (TextView) rootView.findViewById(id);
        if (title != null) {
          id = R.id.toAnswer;
          // This cast throws ClassCastException if the view with this id is not a RoundTextView.
          RoundTextView toAnswer = (RoundTextView) rootView.findViewById(id);
          if (toAnswer != null) {
            return new EducationItemXianFengExamComputerBinding((ConstraintLayout) rootView, icon,
                subtitle, title, toAnswer);
          }
        }
      }
    }
    // A required view is missing: report the id that was not found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(resourceName));
  }

  @NonNull
  public static EducationItemXianFengExamComputerBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    // With a null parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static EducationItemXianFengExamComputerBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    View view = layoutInflater.inflate(R.layout.education_item_xian_feng_exam_computer, viewGroup, false);
    // attachToParent true requires a non-null viewGroup. The view is added here because inflate
    // was told not to attach, which keeps the returned view as the item root.
    if (attachToParent) {
      viewGroup.addView(view);
    }
    return bind(view);
  }
}
