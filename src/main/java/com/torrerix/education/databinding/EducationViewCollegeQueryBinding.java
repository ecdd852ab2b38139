/*
 * Holds typed references to the child views of the education_view_college_query layout, whose root
 * is a ConstraintLayout. inflate builds that layout, optionally attaches it to a parent, and
 * passes the root to bind, which looks up twenty-two children by id and hands them to the private
 * constructor. Field names differ from the layout ids. For example, the view with id tvProvince is
 * a Spinner stored as provinceSpinner, and v1 to v6 are stored as divider1 to divider6. Callers
 * then use the public final fields and getRoot.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationViewCollegeQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id edSearch; because field names differ from layout ids, searching the layout for a
   * field name will not find it.
   */
  @NonNull
  public final RoundEditText searchEdit;

  @NonNull
  public final ImageView allSelectIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView typeSelectIcon;

  @NonNull
  public final RoundConstraintLayout provinceSelectContainer;

  @NonNull
  public final RecyclerView schoolRecycler;

  @NonNull
  public final RoundConstraintLayout searchContainer;

  @NonNull
  public final TextView logoText;

  /**
   * A Spinner despite its tv-prefixed id, tvProvince; bind's cast relies on the layout declaring a
   * Spinner there.
   */
  @NonNull
  public final Spinner provinceSpinner;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView schoolNameText;

  @NonNull
  public final TextView schoolProvinceText;

  @NonNull
  public final TextView schoolTypeText;

  @NonNull
  public final RoundTextView searchButton;

  /**
   * Also a Spinner bound from a tv-prefixed id, tvType, under the same cast rule as
   * provinceSpinner.
   */
  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final RoundConstraintLayout typeSelectContainer;

  /**
   * Typed as plain View, so bind needs no cast for it and accepts any view class under id v1.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * Parameter names follow the layout ids while the fields use the longer names, and the
   * assignments below map one onto the other. Several parameters share a type, so the argument
   * order in bind's final call must match this list.
   */
  private EducationViewCollegeQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundEditText edSearch, @NonNull ImageView ivAllSelect, @NonNull ImageView ivSearch,
      @NonNull ImageView ivTypeSelect, @NonNull RoundConstraintLayout provinceSelectContainer,
      @NonNull RecyclerView schoolRv, @NonNull RoundConstraintLayout searchContainer,
      @NonNull TextView tvLogo, @NonNull Spinner tvProvince, @NonNull TextView tvRank,
      @NonNull TextView tvSchoolName, @NonNull TextView tvSchoolProvince,
      @NonNull TextView tvSchoolType, @NonNull RoundTextView tvSearch, @NonNull Spinner tvType,
      @NonNull RoundConstraintLayout typeSelectContainer, @NonNull View v1, @NonNull View v2,
      @NonNull View v3, @NonNull View v4, @NonNull View v5, @NonNull View v6) {
    this.rootView = rootView;
    this.searchEdit = edSearch;
    this.allSelectIcon = ivAllSelect;
    this.searchIcon = ivSearch;
    this.typeSelectIcon = ivTypeSelect;
    this.provinceSelectContainer = provinceSelectContainer;
    this.schoolRecycler = schoolRv;
    this.searchContainer = searchContainer;
    this.logoText = tvLogo;
    this.provinceSpinner = tvProvince;
    this.rankText = tvRank;
    this.schoolNameText = tvSchoolName;
    this.schoolProvinceText = tvSchoolProvince;
    this.schoolTypeText = tvSchoolType;
    this.searchButton = tvSearch;
    this.typeSpinner = tvType;
    this.typeSelectContainer = typeSelectContainer;
    this.divider1 = v1;
    this.divider2 = v2;
    this.divider3 = v3;
    this.divider4 = v4;
    this.divider5 = v5;
    this.divider6 = v6;
  }

  /**
   * Satisfies ViewBinding, returning the root typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast in the final constructor call
   * throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static EducationViewCollegeQueryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id lives outside the block so a break leaves it naming the failed lookup. For example, if
    // tvRank is absent, id still equals R.id.tvRank when the resource name is fetched.
    missingId: {
      id = R.id.edSearch;
      RoundEditText edSearch = (RoundEditText) rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivAllSelect;
      ImageView ivAllSelect = (ImageView) rootView.findViewById(id);
      if (ivAllSelect == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivTypeSelect;
      ImageView ivTypeSelect = (ImageView) rootView.findViewById(id);
      if (ivTypeSelect == null) {
        break missingId;
      }

      id = R.id.provinceSelectContainer;
      RoundConstraintLayout provinceSelectContainer = (RoundConstraintLayout) rootView.findViewById(id);
      if (provinceSelectContainer == null) {
        break missingId;
      }

      id = R.id.schoolRv;
      RecyclerView schoolRv = (RecyclerView) rootView.findViewById(id);
      if (schoolRv == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      RoundConstraintLayout searchContainer = (RoundConstraintLayout) rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tvLogo;
      TextView tvLogo = (TextView) rootView.findViewById(id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      // Cast to Spinner; a view of another class under this id gives ClassCastException rather
      // than the missing-view report.
      Spinner tvProvince = (Spinner) rootView.findViewById(id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = (TextView) rootView.findViewById(id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvSchoolProvince;
      TextView tvSchoolProvince = (TextView) rootView.findViewById(id);
      if (tvSchoolProvince == null) {
        break missingId;
      }

      id = R.id.tvSchoolType;
      TextView tvSchoolType = (TextView) rootView.findViewById(id);
      if (tvSchoolType == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      RoundTextView tvSearch = (RoundTextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvType;
      Spinner tvType = (Spinner) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.typeSelectContainer;
      RoundConstraintLayout typeSelectContainer = (RoundConstraintLayout) rootView.findViewById(id);
      if (typeSelectContainer == null) {
        break missingId;
      }

      id = R.id.v1;
      // No cast is applied, so this lookup can fail only by the view being absent.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = rootView.findViewById(id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v5;
      View v5 = rootView.findViewById(id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.v6;
      View v6 = rootView.findViewById(id);
      if (v6 == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null; returning skips the error path after
      // the block.
      return new EducationViewCollegeQueryBinding((ConstraintLayout) rootView, edSearch, ivAllSelect,
          ivSearch, ivTypeSelect, provinceSelectContainer, schoolRv, searchContainer, tvLogo,
          tvProvince, tvRank, tvSchoolName, tvSchoolProvince, tvSchoolType, tvSearch, tvType,
          typeSelectContainer, v1, v2, v3, v4, v5, v6);
    }
    // Converts the int id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the prefix from StringCrypto.encrypt and thrown as
    // NullPointerException.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }

  @NonNull
  public static EducationViewCollegeQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, and without a parent the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewCollegeQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the layout root, not parent, while
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.education_view_college_query, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so a missing child throws with the root already in
    // parent.
    return bind(root);
  }
}
