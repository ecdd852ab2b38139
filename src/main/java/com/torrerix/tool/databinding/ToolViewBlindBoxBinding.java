/*
 * Gives typed access to the blind-box layout: a box image, three rounded text views, an icon and
 * two plain text views. inflate builds the tree and passes it to bind, which can also wrap a tree
 * inflated elsewhere. bind resolves the seven ids in a fixed order, throws naming the first one
 * absent, and otherwise returns a binding whose final fields keep those exact views.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewBlindBoxBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundImageView boxImage;

  @NonNull
  public final RoundTextView changeForeign;

  /**
   * Plain ImageView rather than the rounded variant used for boxImage, matching the view class
   * bind expects under change_iv.
   */
  @NonNull
  public final ImageView changeIv;

  @NonNull
  public final RoundTextView city;

  @NonNull
  public final RoundTextView start;

  @NonNull
  public final TextView statement;

  @NonNull
  public final TextView title;

  private ToolViewBlindBoxBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundImageView boxImage, @NonNull RoundTextView changeForeign,
      @NonNull ImageView changeIv, @NonNull RoundTextView city, @NonNull RoundTextView start,
      @NonNull TextView statement, @NonNull TextView title) {
    this.rootView = rootView;
    this.boxImage = boxImage;
    this.changeForeign = changeForeign;
    this.changeIv = changeIv;
    this.city = city;
    this.start = start;
    this.statement = statement;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewBlindBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params and attach is false; addView below attaches, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tool_view_blind_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewBlindBoxBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first id that is not found is reported.
    int id;
    // Breaking out of this block skips the constructor and carries the failing id to the error
    // code below it.
    missingId: {
      id = R.id.box_image;
      RoundImageView boxImage = rootView.findViewById(id);
      if (boxImage == null) {
        break missingId;
      }

      id = R.id.change_foreign;
      RoundTextView changeForeign = rootView.findViewById(id);
      if (changeForeign == null) {
        break missingId;
      }

      id = R.id.change_iv;
      ImageView changeIv = rootView.findViewById(id);
      if (changeIv == null) {
        break missingId;
      }

      id = R.id.city;
      RoundTextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.start;
      RoundTextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = rootView.findViewById(id);
      if (statement == null) {
        break missingId;
      }

      // title is checked last, so it is reported only when all six earlier views were found.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RoundConstraintLayout, this
      // layout's root type.
      return new ToolViewBlindBoxBinding((RoundConstraintLayout) rootView, boxImage, changeForeign,
          changeIv, city, start, statement, title);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
