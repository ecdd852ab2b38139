/*
 * Binds the views of the education_view_geometric_toolkit layout to typed fields. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each of five children by
 * id and constructs the binding only when all of them are found. getRoot returns the root that
 * bind received, and the public fields point into that same tree.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationViewGeometricToolkitBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so a layout whose root is not a ConstraintLayout fails there
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView geometricDesc;

  @NonNull
  public final ImageView geometricIcon;

  @NonNull
  public final CardView geometricMain;

  @NonNull
  public final RoundImageView geometricMainBg;

  @NonNull
  public final ImageView geometricTitle;

  private EducationViewGeometricToolkitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView geometricDesc, @NonNull ImageView geometricIcon,
      @NonNull CardView geometricMain, @NonNull RoundImageView geometricMainBg,
      @NonNull ImageView geometricTitle) {
    this.root = rootView;
    this.geometricDesc = geometricDesc;
    this.geometricIcon = geometricIcon;
    this.geometricMain = geometricMain;
    this.geometricMainBg = geometricMainBg;
    this.geometricTitle = geometricTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationViewGeometricToolkitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewGeometricToolkitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attaching
    // happens below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.education_view_geometric_toolkit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewGeometricToolkitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // exception names the first missing view. For example, a missing icon gives a message ending
    // in a name like "<package>:id/geometricIcon".
    missingId: {
      id = R.id.geometricDesc;
      TextView geometricDesc = rootView.findViewById(id);
      if (geometricDesc == null) {
        break missingId;
      }

      id = R.id.geometricIcon;
      ImageView geometricIcon = rootView.findViewById(id);
      if (geometricIcon == null) {
        break missingId;
      }

      id = R.id.geometricMain;
      CardView geometricMain = rootView.findViewById(id);
      if (geometricMain == null) {
        break missingId;
      }

      id = R.id.geometricMainBg;
      RoundImageView geometricMainBg = rootView.findViewById(id);
      if (geometricMainBg == null) {
        break missingId;
      }

      id = R.id.geometricTitle;
      ImageView geometricTitle = rootView.findViewById(id);
      if (geometricTitle == null) {
        break missingId;
      }

      return new EducationViewGeometricToolkitBinding((ConstraintLayout) rootView, geometricDesc,
          geometricIcon, geometricMain, geometricMainBg, geometricTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
