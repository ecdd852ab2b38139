/*
 * Binds the college query item layout: a logo ImageView inside a ConstraintLayout, a
 * RoundConstraintLayout information container, a constraint Group and eight TextViews. inflate
 * builds the view tree, and bind looks up twelve children by id in a fixed order. It stops at the
 * first absent child and throws with its resource name, and only when all are found does it call
 * the private constructor. The root is exposed twice, as rootView through getRoot and as the
 * public rootLayout field, and both refer to the same object.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationItemCollegeQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLogo;

  /**
   * A Group references other views by id and lets them be shown or hidden together; which views
   * detailGp covers is set in the layout, not here.
   */
  @NonNull
  public final Group detailGp;

  @NonNull
  public final RoundConstraintLayout informationContainer;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Same object as rootView, cast in bind; it gives callers public access to the root without
   * going through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView getScore;

  @NonNull
  public final TextView quality;

  @NonNull
  public final TextView qualityInfo;

  @NonNull
  public final TextView rank;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView schoolProvince;

  @NonNull
  public final TextView schoolType;

  @NonNull
  public final TextView score;

  private EducationItemCollegeQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLogo, @NonNull Group detailGp,
      @NonNull RoundConstraintLayout informationContainer, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView getScore, @NonNull TextView quality,
      @NonNull TextView qualityInfo, @NonNull TextView rank, @NonNull TextView schoolName,
      @NonNull TextView schoolProvince, @NonNull TextView schoolType, @NonNull TextView score) {
    this.rootView = rootView;
    this.clLogo = clLogo;
    this.detailGp = detailGp;
    this.informationContainer = informationContainer;
    this.ivLogo = ivLogo;
    this.rootLayout = rootLayout;
    this.getScore = getScore;
    this.quality = quality;
    this.qualityInfo = qualityInfo;
    this.rank = rank;
    this.schoolName = schoolName;
    this.schoolProvince = schoolProvince;
    this.schoolType = schoolType;
    this.score = score;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemCollegeQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemCollegeQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_item_college_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemCollegeQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clLogo;
      ConstraintLayout clLogo = rootView.findViewById(id);
      if (clLogo == null) {
        break missingId;
      }

      id = R.id.detailGp;
      Group detailGp = rootView.findViewById(id);
      if (detailGp == null) {
        break missingId;
      }

      id = R.id.informationContainer;
      RoundConstraintLayout informationContainer = rootView.findViewById(id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // No lookup is needed for rootLayout because it is the root itself, so id is not reassigned
      // here and a missing view can never be reported as this one.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The ids carry a tv prefix that the fields drop, e.g. R.id.tvGetScore fills getScore, so a
      // search in the layout for a field name must use the prefixed id.
      id = R.id.tvGetScore;
      TextView getScore = rootView.findViewById(id);
      if (getScore == null) {
        break missingId;
      }

      id = R.id.tvQuality;
      TextView quality = rootView.findViewById(id);
      if (quality == null) {
        break missingId;
      }

      id = R.id.tvQualityInfo;
      TextView qualityInfo = rootView.findViewById(id);
      if (qualityInfo == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView rank = rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView schoolName = rootView.findViewById(id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.tvSchoolProvince;
      TextView schoolProvince = rootView.findViewById(id);
      if (schoolProvince == null) {
        break missingId;
      }

      id = R.id.tvSchoolType;
      TextView schoolType = rootView.findViewById(id);
      if (schoolType == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      // rootView is cast twice, once here and once for rootLayout, so the binding's private root
      // and its public rootLayout are identical.
      return new EducationItemCollegeQueryBinding((ConstraintLayout) rootView, clLogo, detailGp,
          informationContainer, ivLogo, rootLayout, getScore, quality, qualityInfo, rank,
          schoolName, schoolProvince, schoolType, score);
    }
    // Example: a layout lacking tvRank passes the first seven lookups, breaks with id set to
    // R.id.tvRank, and the message ends in that id's resource name; later lookups such as
    // tvSchoolName are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
