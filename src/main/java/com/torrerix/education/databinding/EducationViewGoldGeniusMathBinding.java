/*
 * Binds the education_view_gold_genius_math layout, which holds an image plus fourteen
 * RoundTextView cells, num1 to num14. inflate creates the tree and hands its root to bind. bind
 * resolves every child by id in a fixed order and throws on the first one that is absent, so a
 * returned binding has all fifteen fields set. getRoot gives back the ConstraintLayout root that
 * those fields live under.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationViewGoldGeniusMathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound from R.id.img, not from an id named image, so renaming that layout id means changing the
   * lookup in bind too.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundTextView num1;

  @NonNull
  public final RoundTextView num10;

  @NonNull
  public final RoundTextView num11;

  @NonNull
  public final RoundTextView num12;

  @NonNull
  public final RoundTextView num13;

  @NonNull
  public final RoundTextView num14;

  @NonNull
  public final RoundTextView num2;

  @NonNull
  public final RoundTextView num3;

  @NonNull
  public final RoundTextView num4;

  @NonNull
  public final RoundTextView num5;

  @NonNull
  public final RoundTextView num6;

  @NonNull
  public final RoundTextView num7;

  @NonNull
  public final RoundTextView num8;

  @NonNull
  public final RoundTextView num9;

  /**
   * All fourteen cells share the type RoundTextView, so the compiler cannot catch swapped
   * arguments. Parameters run in string order of the names (num1, num10 to num14, then num2 to
   * num9), and the call at the end of bind must match that order exactly.
   */
  private EducationViewGoldGeniusMathBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull RoundTextView num1, @NonNull RoundTextView num10,
      @NonNull RoundTextView num11, @NonNull RoundTextView num12, @NonNull RoundTextView num13,
      @NonNull RoundTextView num14, @NonNull RoundTextView num2, @NonNull RoundTextView num3,
      @NonNull RoundTextView num4, @NonNull RoundTextView num5, @NonNull RoundTextView num6,
      @NonNull RoundTextView num7, @NonNull RoundTextView num8, @NonNull RoundTextView num9) {
    this.root = rootView;
    this.image = image;
    this.num1 = num1;
    this.num10 = num10;
    this.num11 = num11;
    this.num12 = num12;
    this.num13 = num13;
    this.num14 = num14;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationViewGoldGeniusMathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewGoldGeniusMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind sees the layout's own root. When attachToParent is
    // true, the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.education_view_gold_genius_math, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewGoldGeniusMathBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then the cells in the same string order, and the first null breaks
    // out with id left on that view's id. For example, if only num3 is absent, the image and seven
    // cells (num1, num10 to num14, num2) are found first, and the message ends with the resource
    // name of R.id.num3.
    missingId: {
      id = R.id.img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.num1;
      RoundTextView num1 = rootView.findViewById(id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num10;
      RoundTextView num10 = rootView.findViewById(id);
      if (num10 == null) {
        break missingId;
      }

      id = R.id.num11;
      RoundTextView num11 = rootView.findViewById(id);
      if (num11 == null) {
        break missingId;
      }

      id = R.id.num12;
      RoundTextView num12 = rootView.findViewById(id);
      if (num12 == null) {
        break missingId;
      }

      id = R.id.num13;
      RoundTextView num13 = rootView.findViewById(id);
      if (num13 == null) {
        break missingId;
      }

      id = R.id.num14;
      RoundTextView num14 = rootView.findViewById(id);
      if (num14 == null) {
        break missingId;
      }

      id = R.id.num2;
      RoundTextView num2 = rootView.findViewById(id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      RoundTextView num3 = rootView.findViewById(id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num4;
      RoundTextView num4 = rootView.findViewById(id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num5;
      RoundTextView num5 = rootView.findViewById(id);
      if (num5 == null) {
        break missingId;
      }

      id = R.id.num6;
      RoundTextView num6 = rootView.findViewById(id);
      if (num6 == null) {
        break missingId;
      }

      id = R.id.num7;
      RoundTextView num7 = rootView.findViewById(id);
      if (num7 == null) {
        break missingId;
      }

      id = R.id.num8;
      RoundTextView num8 = rootView.findViewById(id);
      if (num8 == null) {
        break missingId;
      }

      id = R.id.num9;
      RoundTextView num9 = rootView.findViewById(id);
      if (num9 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces as a
      // ClassCastException rather than the missing-view error.
      return new EducationViewGoldGeniusMathBinding((ConstraintLayout) rootView, image, num1, num10,
          num11, num12, num13, num14, num2, num3, num4, num5, num6, num7, num8, num9);
    }
    // The thrown message ends with the full package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
