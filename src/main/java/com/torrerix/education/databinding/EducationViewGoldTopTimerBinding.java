/*
 * Binds the education_view_gold_top_timer layout. inflate builds the tree and passes its root to
 * bind, which looks up six children, including a Banner from the com.youth.banner library and a
 * RoundTextView named container. It returns a binding only when all six are found, and getRoot
 * returns the ConstraintLayout root the fields belong to.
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
import com.youth.banner.Banner;

import unnamed.StringCrypto;

public final class EducationViewGoldTopTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView add;

  /**
   * Typed as the library's Banner, so the layout must declare R.id.banner with that class.
   * Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView round;

  @NonNull
  public final TextView tip;

  private EducationViewGoldTopTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView add, @NonNull Banner banner, @NonNull RoundTextView container,
      @NonNull ImageView edit, @NonNull ImageView round, @NonNull TextView tip) {
    this.root = rootView;
    this.add = add;
    this.banner = banner;
    this.container = container;
    this.edit = edit;
    this.round = round;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationViewGoldTopTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewGoldTopTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only on request; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.education_view_gold_top_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewGoldTopTimerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order add, banner, container, edit, round, tip. The first null
    // breaks out with id holding that view's id, so if edit and tip are both missing, the message
    // names edit.
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.round;
      ImageView round = rootView.findViewById(id);
      if (round == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      return new EducationViewGoldTopTimerBinding((ConstraintLayout) rootView, add, banner,
          container, edit, round, tip);
    }
    // getResourceName expands the id into its package:type/entry name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
