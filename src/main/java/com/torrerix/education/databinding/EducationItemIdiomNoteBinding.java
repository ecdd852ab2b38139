/*
 * Binds the idiom note item layout, made of four included idiom sub-layouts plus a linear
 * container, a mask image and a selection image. For each include, bind finds the included root by
 * id and immediately builds a nested EducationIncludeIdiomBinding from it, so the outer binding
 * owns four inner bindings. Checks run in order idiom_1 to idiom_4, then idiom_layout1, ivMask and
 * ivSelect. The first missing id ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationItemIdiomNoteBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * The four include fields match ids idiom_1 to idiom_4 in order.
   */
  @NonNull
  public final EducationIncludeIdiomBinding include1;

  @NonNull
  public final EducationIncludeIdiomBinding include2;

  @NonNull
  public final EducationIncludeIdiomBinding include3;

  @NonNull
  public final EducationIncludeIdiomBinding include4;

  /**
   * Filled from the layout id idiom_layout1.
   */
  @NonNull
  public final LinearLayout idiomLayout;

  /**
   * 遮罩
   */
  @NonNull
  public final ImageView maskIcon;

  /**
   * Filled from id ivSelect, while maskIcon above comes from id ivMask.
   */
  @NonNull
  public final RoundImageView selectImage;

  private EducationItemIdiomNoteBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull EducationIncludeIdiomBinding idiom1,
      @NonNull EducationIncludeIdiomBinding idiom2,
      @NonNull EducationIncludeIdiomBinding idiom3,
      @NonNull EducationIncludeIdiomBinding idiom4, @NonNull LinearLayout idiomLayout1,
      @NonNull ImageView ivMask, @NonNull RoundImageView ivSelect) {
    this.rootView = rootView;
    this.include1 = idiom1;
    this.include2 = idiom2;
    this.include3 = idiom3;
    this.include4 = idiom4;
    this.idiomLayout = idiomLayout1;
    this.maskIcon = ivMask;
    this.selectImage = ivSelect;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemIdiomNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemIdiomNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_item_idiom_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemIdiomNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.idiom_1;
      // Only the include's root is located here, typed as a plain View; its own children are
      // resolved by the nested bind.
      View include1 = rootView.findViewById(id);
      if (include1 == null) {
        break missingId;
      }
      // The nested bind runs before the next id is searched. Any exception it throws leaves this
      // method at once, so the later ids in this block are never checked.
      EducationIncludeIdiomBinding binding_include1 = EducationIncludeIdiomBinding.bind(include1);

      id = R.id.idiom_2;
      View include2 = rootView.findViewById(id);
      if (include2 == null) {
        break missingId;
      }
      EducationIncludeIdiomBinding binding_include2 = EducationIncludeIdiomBinding.bind(include2);

      id = R.id.idiom_3;
      View include3 = rootView.findViewById(id);
      if (include3 == null) {
        break missingId;
      }
      EducationIncludeIdiomBinding binding_include3 = EducationIncludeIdiomBinding.bind(include3);

      id = R.id.idiom_4;
      View include4 = rootView.findViewById(id);
      if (include4 == null) {
        break missingId;
      }
      EducationIncludeIdiomBinding binding_include4 = EducationIncludeIdiomBinding.bind(include4);

      // Same null check as before, now for a direct child of this layout rather than an include.
      id = R.id.idiom_layout1;
      LinearLayout idiomLayout = rootView.findViewById(id);
      if (idiomLayout == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ImageView maskIcon = rootView.findViewById(id);
      if (maskIcon == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      RoundImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      // The root is cast only here, after all seven lookups and the four nested binds have
      // succeeded.
      return new EducationItemIdiomNoteBinding((RoundConstraintLayout) rootView, binding_include1,
          binding_include2, binding_include3, binding_include4, idiomLayout, maskIcon, selectImage);
    }
    // Only ids checked in this block can reach this point; a failure inside a nested binding exits
    // through that binding instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
