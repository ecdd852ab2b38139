/*
 * Gives typed access to the container, icon, subtitle and title views of one item layout, found
 * once when the binding is created. A binding comes only from bind, directly or through inflate.
 * bind returns one only when all four views exist, so every field is non-null.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationItemZhengDaAnswersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, and its only caller is bind, after every lookup has succeeded.
   */
  private EducationItemZhengDaAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout container, @NonNull ImageView icon, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemZhengDaAnswersBinding bind(@NonNull View rootView) {
    // Each nested check runs only if the previous view was found, and id is updated first. So a
    // missing container stops the search at once, and the message names R.id.container.
    int id = R.id.container;
    RoundConstraintLayout container = (RoundConstraintLayout) rootView.findViewById(id);
    if (container != null) {
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon != null) {
        id = R.id.subtitle;
        TextView subtitle = (TextView) rootView.findViewById(id);
        if (subtitle != null) {
          id = R.id.title;
          TextView title = (TextView) rootView.findViewById(id);
          if (title != null) {
            // The passed root must itself be a ConstraintLayout. Any other type makes this cast
            // throw ClassCastException instead of the missing-view exception.
            return new EducationItemZhengDaAnswersBinding((ConstraintLayout) rootView, container, icon,
                subtitle, title);
          }
        }
      }
    }
    // A required view is missing: report the id that was not found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(resourceName));
  }

  @NonNull
  public static EducationItemZhengDaAnswersBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static EducationItemZhengDaAnswersBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    View view = layoutInflater.inflate(R.layout.education_item_zheng_da_answers, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(view);
    }
    return bind(view);
  }
}
