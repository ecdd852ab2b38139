/*
 * Binds the add-item layout of the account books screen, which holds two images, a text view, a
 * plain View and a ConstraintLayout Group. inflate creates the layout and then calls bind. bind
 * resolves the five ids in order and returns a binding or throws for the first missing one.
 */
package com.torrerix.tool.databinding;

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

import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemAccountBooksAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clickIv;

  @NonNull
  public final ImageView iv;

  /**
   * A ConstraintLayout Group applies settings such as visibility to the views it references, so
   * toggling it affects several views together.
   */
  @NonNull
  public final Group selectGroup;

  /**
   * Typed as a plain View, so whatever widget carries this id is accepted without a cast failure.
   */
  @NonNull
  public final View selectView;

  @NonNull
  public final TextView tv;

  /**
   * Only bind calls this, after all five views are confirmed non-null.
   */
  private ToolItemAccountBooksAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clickIv, @NonNull ImageView iv, @NonNull Group selectGroup,
      @NonNull View selectView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.clickIv = clickIv;
    this.iv = iv;
    this.selectGroup = selectGroup;
    this.selectView = selectView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemAccountBooksAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemAccountBooksAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; attachment is done explicitly below so that bind
    // receives the item root.
    View root = inflater.inflate(R.layout.tool_item_account_books_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemAccountBooksAddBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception after the block names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.click_iv;
      ImageView clickIv = rootView.findViewById(id);
      if (clickIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.select_group;
      Group selectGroup = rootView.findViewById(id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.select_view;
      View selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or the cast throws.
      return new ToolItemAccountBooksAddBinding((ConstraintLayout) rootView, clickIv, iv, selectGroup,
          selectView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, with the failing view's full resource name appended to the
    // message.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
