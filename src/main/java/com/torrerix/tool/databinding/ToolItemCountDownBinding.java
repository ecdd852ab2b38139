/*
 * Holds typed references to the children of the tool_item_count_down layout, whose root is a
 * RoundConstraintLayout. The inflate overloads create the tree and pass it to bind, which checks
 * the children one by one and builds the holder. Callers that inflated the layout themselves can
 * call bind directly. The fields are final and set only by the private constructor, so a binding
 * never changes after bind returns. A missing child makes bind throw a NullPointerException that
 * names the child's resource.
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
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemCountDownBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView countDown;

  /**
   * Refers to the same view as rootView, since bind casts the root rather than finding a child
   * with this id.
   */
  @NonNull
  public final RoundConstraintLayout countDownRoot;

  @NonNull
  public final TextView countDownTip1;

  @NonNull
  public final TextView countDownTip2;

  @NonNull
  public final TextView countDownTipDate;

  @NonNull
  public final TextView countDownTitle;

  @NonNull
  public final ImageView ivDrag;

  private ToolItemCountDownBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView countDown, @NonNull RoundConstraintLayout countDownRoot,
      @NonNull TextView countDownTip1, @NonNull TextView countDownTip2,
      @NonNull TextView countDownTipDate, @NonNull TextView countDownTitle,
      @NonNull ImageView ivDrag) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.countDownRoot = countDownRoot;
    this.countDownTip1 = countDownTip1;
    this.countDownTip2 = countDownTip2;
    this.countDownTipDate = countDownTipDate;
    this.countDownTitle = countDownTitle;
    this.ivDrag = ivDrag;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. Attaching happens
    // below, and only on request.
    View root = inflater.inflate(R.layout.tool_item_count_down, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemCountDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in id order: countDown, the three tips, the title, then ivDrag. Only the first
      // missing id is reported. For example, with both countDownTip1 and ivDrag absent, the
      // message names countDownTip1.
      id = R.id.countDown;
      // The generic findViewById casts to the declared type, so a view with this id but of another
      // class throws ClassCastException here.
      TextView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      // Cast after the first lookup, so a missing countDown is reported before a wrong root type
      // would be.
      RoundConstraintLayout countDownRoot = (RoundConstraintLayout) rootView;

      id = R.id.countDownTip1;
      TextView countDownTip1 = rootView.findViewById(id);
      if (countDownTip1 == null) {
        break missingId;
      }

      id = R.id.countDownTip2;
      TextView countDownTip2 = rootView.findViewById(id);
      if (countDownTip2 == null) {
        break missingId;
      }

      id = R.id.countDownTipDate;
      TextView countDownTipDate = rootView.findViewById(id);
      if (countDownTipDate == null) {
        break missingId;
      }

      id = R.id.countDownTitle;
      TextView countDownTitle = rootView.findViewById(id);
      if (countDownTitle == null) {
        break missingId;
      }

      id = R.id.ivDrag;
      ImageView ivDrag = rootView.findViewById(id);
      if (ivDrag == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, which keeps every field non-null.
      return new ToolItemCountDownBinding((RoundConstraintLayout) rootView, countDown,
          countDownRoot, countDownTip1, countDownTip2, countDownTipDate, countDownTitle, ivDrag);
    }
    // The id left by the failed step is turned into a resource name, and that name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
