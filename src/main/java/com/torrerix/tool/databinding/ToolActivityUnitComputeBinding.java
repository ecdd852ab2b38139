/*
 * Binds the views of the tool_activity_unit_compute layout into one object whose final fields hold
 * each looked-up view. Callers can use one of the two inflate overloads, which both end in bind,
 * or pass an already inflated root straight to bind. bind resolves nineteen ids under the root in
 * a fixed order. It builds the instance only when every lookup succeeds; the first id that finds
 * nothing stops the lookup and raises an exception naming that resource.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolActivityUnitComputeBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot; bind casts the supplied view to ConstraintLayout,
   * so a root of any other class fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null once constructed, because bind reaches the constructor
   * only after each findViewById result has been checked against null.
   */
  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit2;

  @NonNull
  public final TextView unit3;

  @NonNull
  public final TextView unit4;

  @NonNull
  public final TextView unit5;

  @NonNull
  public final TextView unitChange;

  @NonNull
  public final EditText unitEt1;

  @NonNull
  public final EditText unitEt2;

  @NonNull
  public final EditText unitEt3;

  @NonNull
  public final EditText unitEt4;

  @NonNull
  public final EditText unitEt5;

  /**
   * The generic findViewById casts on assignment, so a view with this id that is not a
   * RoundConstraintLayout throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final RoundConstraintLayout unitLayout;

  @NonNull
  public final TextView unitTitle;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final TextView unitTv1;

  @NonNull
  public final TextView unitTv2;

  @NonNull
  public final TextView unitTv3;

  @NonNull
  public final TextView unitTv4;

  @NonNull
  public final TextView unitTv5;

  /**
   * Private, so bind is the only way to create an instance and no instance can hold a view that
   * was not found.
   */
  private ToolActivityUnitComputeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView unit1,
      @NonNull TextView unit2, @NonNull TextView unit3, @NonNull TextView unit4,
      @NonNull TextView unit5, @NonNull TextView unitChange, @NonNull EditText unitEt1,
      @NonNull EditText unitEt2, @NonNull EditText unitEt3, @NonNull EditText unitEt4,
      @NonNull EditText unitEt5, @NonNull RoundConstraintLayout unitLayout,
      @NonNull TextView unitTitle, @NonNull TextView unitTv, @NonNull TextView unitTv1,
      @NonNull TextView unitTv2, @NonNull TextView unitTv3, @NonNull TextView unitTv4,
      @NonNull TextView unitTv5) {
    this.rootView = rootView;
    this.unit1 = unit1;
    this.unit2 = unit2;
    this.unit3 = unit3;
    this.unit4 = unit4;
    this.unit5 = unit5;
    this.unitChange = unitChange;
    this.unitEt1 = unitEt1;
    this.unitEt2 = unitEt2;
    this.unitEt3 = unitEt3;
    this.unitEt4 = unitEt4;
    this.unitEt5 = unitEt5;
    this.unitLayout = unitLayout;
    this.unitTitle = unitTitle;
    this.unitTv = unitTv;
    this.unitTv1 = unitTv1;
    this.unitTv2 = unitTv2;
    this.unitTv3 = unitTv3;
    this.unitTv4 = unitTv4;
    this.unitTv5 = unitTv5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityUnitComputeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityUnitComputeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching lets the parent supply layout params while LayoutInflater
    // returns the layout's own root rather than the parent; the next lines attach it by hand.
    View root = inflater.inflate(R.layout.tool_activity_unit_compute, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityUnitComputeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the failed lookup; for example, if unit1 to
    // unit5 are found but unit_change is not, id is R.id.unit_change when control reaches the
    // error path.
    missingId: {
      id = R.id.unit1;
      TextView unit1 = rootView.findViewById(id);
      if (unit1 == null) {
        break missingId;
      }

      id = R.id.unit2;
      TextView unit2 = rootView.findViewById(id);
      if (unit2 == null) {
        break missingId;
      }

      id = R.id.unit3;
      TextView unit3 = rootView.findViewById(id);
      if (unit3 == null) {
        break missingId;
      }

      id = R.id.unit4;
      TextView unit4 = rootView.findViewById(id);
      if (unit4 == null) {
        break missingId;
      }

      id = R.id.unit5;
      TextView unit5 = rootView.findViewById(id);
      if (unit5 == null) {
        break missingId;
      }

      id = R.id.unit_change;
      TextView unitChange = rootView.findViewById(id);
      if (unitChange == null) {
        break missingId;
      }

      id = R.id.unit_et1;
      EditText unitEt1 = rootView.findViewById(id);
      if (unitEt1 == null) {
        break missingId;
      }

      id = R.id.unit_et2;
      EditText unitEt2 = rootView.findViewById(id);
      if (unitEt2 == null) {
        break missingId;
      }

      id = R.id.unit_et3;
      EditText unitEt3 = rootView.findViewById(id);
      if (unitEt3 == null) {
        break missingId;
      }

      id = R.id.unit_et4;
      EditText unitEt4 = rootView.findViewById(id);
      if (unitEt4 == null) {
        break missingId;
      }

      id = R.id.unit_et5;
      EditText unitEt5 = rootView.findViewById(id);
      if (unitEt5 == null) {
        break missingId;
      }

      id = R.id.unit_layout;
      RoundConstraintLayout unitLayout = rootView.findViewById(id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.unit_title;
      TextView unitTitle = rootView.findViewById(id);
      if (unitTitle == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.unit_tv1;
      TextView unitTv1 = rootView.findViewById(id);
      if (unitTv1 == null) {
        break missingId;
      }

      id = R.id.unit_tv2;
      TextView unitTv2 = rootView.findViewById(id);
      if (unitTv2 == null) {
        break missingId;
      }

      id = R.id.unit_tv3;
      TextView unitTv3 = rootView.findViewById(id);
      if (unitTv3 == null) {
        break missingId;
      }

      id = R.id.unit_tv4;
      TextView unitTv4 = rootView.findViewById(id);
      if (unitTv4 == null) {
        break missingId;
      }

      id = R.id.unit_tv5;
      TextView unitTv5 = rootView.findViewById(id);
      if (unitTv5 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; since most are TextView,
      // swapping two of them would still compile and silently bind the wrong views.
      return new ToolActivityUnitComputeBinding((ConstraintLayout) rootView, unit1, unit2, unit3,
          unit4, unit5, unitChange, unitEt1, unitEt2, unitEt3, unitEt4, unitEt5, unitLayout,
          unitTitle, unitTv, unitTv1, unitTv2, unitTv3, unitTv4, unitTv5);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // missing id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringCrypto.encrypt result with that resource name appended;
    // NullPointerException is unchecked, so callers of inflate and bind need not declare it.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
