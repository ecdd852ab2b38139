/*
 * Ties the seventeen child views of the education_activity_guests_seated_add_guests layout, plus
 * its root, to typed fields. inflate builds the tree, and bind looks the children up by id in the
 * order back, done, extra, extra_size, female, male, name, number, phNumber, radioGroup, relation,
 * then text1 to text6. It hands all of them to the private constructor. The fields are final, so a
 * binding keeps pointing at the same views for its whole life, and any missing id stops the lookup
 * and becomes an exception naming it.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationActivityGuestsSeatedAddGuestsBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundEditText doneEdit;

  @NonNull
  public final RoundEditText extraEdit;

  /**
   * Holds the TextView with id extra_size.
   */
  @NonNull
  public final TextView extraSizeText;

  /**
   * The radio buttons are found from the root, not through radioGroup, so they are bound wherever
   * they sit in the layout's tree.
   */
  @NonNull
  public final RadioButton femaleRadio;

  @NonNull
  public final RadioButton maleRadio;

  @NonNull
  public final RoundEditText nameEdit;

  @NonNull
  public final RoundEditText numberEdit;

  @NonNull
  public final RoundEditText phNumberEdit;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RoundEditText relationEdit;

  /**
   * label1 to label6 hold the views with ids text1 to text6, in matching order.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  private EducationActivityGuestsSeatedAddGuestsBinding(@NonNull ConstraintLayout rootView,
                                                       @NonNull ImageView back,
                                                       @NonNull RoundEditText done,
                                                       @NonNull RoundEditText extra,
                                                       @NonNull TextView extraSize,
                                                       @NonNull RadioButton female,
                                                       @NonNull RadioButton male,
                                                       @NonNull RoundEditText name,
                                                       @NonNull RoundEditText number,
                                                       @NonNull RoundEditText phNumber,
                                                       @NonNull RadioGroup group,
                                                       @NonNull RoundEditText relation,
                                                       @NonNull TextView label1,
                                                       @NonNull TextView label2,
                                                       @NonNull TextView label3,
                                                       @NonNull TextView label4,
                                                       @NonNull TextView label5,
                                                       @NonNull TextView label6) {
    this.rootLayout = rootView;
    this.backButton = back;
    this.doneEdit = done;
    this.extraEdit = extra;
    this.extraSizeText = extraSize;
    this.femaleRadio = female;
    this.maleRadio = male;
    this.nameEdit = name;
    this.numberEdit = number;
    this.phNumberEdit = phNumber;
    this.radioGroup = group;
    this.relationEdit = relation;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationActivityGuestsSeatedAddGuestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityGuestsSeatedAddGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the call returns the layout's own root, which bind needs, rather than
    // the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.education_activity_guests_seated_add_guests, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityGuestsSeatedAddGuestsBinding bind(@NonNull View rootView) {
    // Looks up each child view; leaves the block with the id of the first one that is missing.
    int id;
    // The lookups run in a fixed order, so if both female and text3 are absent, the break happens
    // at female and only that id is reported.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.done;
      RoundEditText done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.extra;
      RoundEditText extra = rootView.findViewById(id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.extra_size;
      TextView extraSize = rootView.findViewById(id);
      if (extraSize == null) {
        break missingId;
      }

      id = R.id.female;
      RadioButton female = rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      id = R.id.name;
      RoundEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      RoundEditText number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.phNumber;
      RoundEditText phNumber = rootView.findViewById(id);
      if (phNumber == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.relation;
      RoundEditText relation = rootView.findViewById(id);
      if (relation == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView label4 = rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView label5 = rootView.findViewById(id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView label6 = rootView.findViewById(id);
      if (label6 == null) {
        break missingId;
      }

      // All seventeen children were found. The argument order must match the constructor's
      // parameter order, since several neighbouring parameters share a type and a swap would still
      // compile.
      return new EducationActivityGuestsSeatedAddGuestsBinding((ConstraintLayout) rootView, back,
          done, extra, extraSize, female, male, name, number, phNumber, radioGroup, relation,
          label1, label2, label3, label4, label5, label6);
    }
    // Resolves the last id tried into its package:type/entry name, for example an id/phNumber
    // entry when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no binding with a missing view can exist.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
