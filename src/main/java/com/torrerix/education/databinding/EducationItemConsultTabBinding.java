/*
 * Binds the education_item_consult_tab layout, with the same two children and lookup order as the
 * tab2 binding: R.id.select as a RoundTextView and R.id.text as a TextView, under a
 * ConstraintLayout root. inflate creates the tree and defers to bind, which throws a
 * NullPointerException naming the first absent id.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationItemConsultTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView selectView;

  @NonNull
  public final TextView textView;

  private EducationItemConsultTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView selectView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemConsultTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemConsultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params suited to parent,
    // and addView then attaches it once. A null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.education_item_consult_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemConsultTabBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id leaves the block and is reported.
    int id;
    missingId: {
      id = R.id.select;
      RoundTextView selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-id exception.
      return new EducationItemConsultTabBinding((ConstraintLayout) rootView, selectView, textView);
    }
    // The exception text is the StringCrypto.encrypt result followed by the resource name of the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
        .concat(missingId));
  }
}
