/*
 * Holds typed references to the views of the sign-in layout: a ConstraintLayout root, seven day
 * cells, a rounded container, a rounded sign-in text view, a linear layout and a title image. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up every child by id and
 * turns each day view into a CommonSdkFunIncludeSignInBinding. It calls the private constructor
 * only after all lookups succeed, so an instance always holds eleven non-null child references.
 * Callers read views through the final fields and use getRoot to attach or display the tree.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCrypto;

public final class CommonSdkFunFragmentSignInBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * One of seven nested bindings, one per day cell, each wrapping that cell's day text, red-pack
   * image and background image; all seven are set once by bind and never change.
   */
  @NonNull
  public final CommonSdkFunIncludeSignInBinding day1Binding;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day2Binding;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day3Binding;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day4Binding;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day5Binding;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day6Binding;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day7Binding;

  /**
   * Found under R.id.layout, and signInButton under R.id.sign_in, so the field names differ from
   * the resource ids; search by id when editing the layout XML.
   */
  @NonNull
  public final RoundConstraintLayout roundLayout;

  @NonNull
  public final RoundTextView signInButton;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final ImageView titleImage;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every field was
   * found before construction.
   */
  private CommonSdkFunFragmentSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSdkFunIncludeSignInBinding day1Binding,
      @NonNull CommonSdkFunIncludeSignInBinding day2Binding,
      @NonNull CommonSdkFunIncludeSignInBinding day3Binding,
      @NonNull CommonSdkFunIncludeSignInBinding day4Binding,
      @NonNull CommonSdkFunIncludeSignInBinding day5Binding,
      @NonNull CommonSdkFunIncludeSignInBinding day6Binding,
      @NonNull CommonSdkFunIncludeSignInBinding day7Binding,
      @NonNull RoundConstraintLayout roundLayout, @NonNull RoundTextView signInButton,
      @NonNull LinearLayout signLayout, @NonNull ImageView titleImage) {
    this.root = rootView;
    this.day1Binding = day1Binding;
    this.day2Binding = day2Binding;
    this.day3Binding = day3Binding;
    this.day4Binding = day4Binding;
    this.day5Binding = day5Binding;
    this.day6Binding = day6Binding;
    this.day7Binding = day7Binding;
    this.roundLayout = roundLayout;
    this.signInButton = signInButton;
    this.signLayout = signLayout;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkFunFragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFunFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater derive layout parameters from parent while
    // returning the layout's own root rather than parent; attachment happens in the next step.
    View root = inflater.inflate(R.layout.common_sdk_fun_fragment_sign_in, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is invoked on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFunFragmentSignInBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; the return inside is reached only when all eleven lookups succeed.
    missingId: {
      id = R.id.day1;
      View day1;
      day1 = rootView.findViewById(id);
      if (day1 == null) {
        break missingId;
      }
      // A day cell that lacks one of its own children makes the nested bind throw its own
      // NullPointerException naming that child, which propagates straight out of this method
      // without reaching the handler below.
      CommonSdkFunIncludeSignInBinding binding_day1 = CommonSdkFunIncludeSignInBinding.bind(day1);

      id = R.id.day2;
      View day2;
      day2 = rootView.findViewById(id);
      if (day2 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding binding_day2 = CommonSdkFunIncludeSignInBinding.bind(day2);

      id = R.id.day3;
      View day3;
      day3 = rootView.findViewById(id);
      if (day3 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding binding_day3 = CommonSdkFunIncludeSignInBinding.bind(day3);

      id = R.id.day4;
      View day4;
      day4 = rootView.findViewById(id);
      if (day4 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding binding_day4 = CommonSdkFunIncludeSignInBinding.bind(day4);

      id = R.id.day5;
      View day5;
      day5 = rootView.findViewById(id);
      if (day5 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding binding_day5 = CommonSdkFunIncludeSignInBinding.bind(day5);

      id = R.id.day6;
      View day6;
      day6 = rootView.findViewById(id);
      if (day6 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding binding_day6 = CommonSdkFunIncludeSignInBinding.bind(day6);

      id = R.id.day7;
      View day7;
      day7 = rootView.findViewById(id);
      if (day7 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding binding_day7 = CommonSdkFunIncludeSignInBinding.bind(day7);

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.sign_in;
      RoundTextView signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      LinearLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = rootView.findViewById(id);
      if (titleIv == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so a layout with any other root type throws
      // ClassCastException here even though every lookup passed.
      return new CommonSdkFunFragmentSignInBinding((ConstraintLayout) rootView, binding_day1,
          binding_day2, binding_day3, binding_day4, binding_day5, binding_day6, binding_day7,
          layout, signIn, signLayout, titleIv);
    }
    // getResourceName turns the numeric id into a package:type/entry name; for example, a missing
    // R.id.sign_layout yields a name ending in id/sign_layout. An id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
