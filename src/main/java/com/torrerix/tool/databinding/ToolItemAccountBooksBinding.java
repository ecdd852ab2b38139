/*
 * Binds the account book item layout to typed references for a RoundConstraintLayout root and
 * thirteen public view fields. One of those fields, booksRoot, is the root itself rather than the
 * result of a lookup. inflate builds the layout and calls bind, and bind can also be called on a
 * view inflated elsewhere. Lookups happen in a fixed order. A missing view stops the search and
 * raises a NullPointerException carrying its resource name.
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
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemAccountBooksBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as booksRoot, so either reference reaches the
   * item's outer layout.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView booksDate;

  @NonNull
  public final RoundTextView booksEdit;

  @NonNull
  public final ImageView booksIvDate;

  @NonNull
  public final TextView booksName;

  /**
   * Set from the root view in bind rather than found by id, so it can never be reported as
   * missing.
   */
  @NonNull
  public final RoundConstraintLayout booksRoot;

  @NonNull
  public final TextView booksType;

  @NonNull
  public final ImageView ivMoneyCount;

  @NonNull
  public final ImageView ivName;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvGroupCount;

  @NonNull
  public final TextView tvMoneyCount;

  @NonNull
  public final View view;

  /**
   * Private, so each instance comes from bind with all views already checked.
   */
  private ToolItemAccountBooksBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView booksDate, @NonNull RoundTextView booksEdit,
      @NonNull ImageView booksIvDate, @NonNull TextView booksName,
      @NonNull RoundConstraintLayout booksRoot, @NonNull TextView booksType,
      @NonNull ImageView ivMoneyCount, @NonNull ImageView ivName, @NonNull ImageView ivType,
      @NonNull TextView tvAll, @NonNull TextView tvGroupCount, @NonNull TextView tvMoneyCount,
      @NonNull View view) {
    this.rootView = rootView;
    this.booksDate = booksDate;
    this.booksEdit = booksEdit;
    this.booksIvDate = booksIvDate;
    this.booksName = booksName;
    this.booksRoot = booksRoot;
    this.booksType = booksType;
    this.ivMoneyCount = ivMoneyCount;
    this.ivName = ivName;
    this.ivType = ivType;
    this.tvAll = tvAll;
    this.tvGroupCount = tvGroupCount;
    this.tvMoneyCount = tvMoneyCount;
    this.view = view;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemAccountBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemAccountBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root, which bind then casts; with
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.tool_item_account_books, parent, false);
    // A null parent together with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemAccountBooksBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup that can fail, so its value after a break identifies the
    // missing view.
    int id;
    missingId: {
      id = R.id.booksDate;
      TextView booksDate = rootView.findViewById(id);
      if (booksDate == null) {
        break missingId;
      }

      id = R.id.booksEdit;
      RoundTextView booksEdit = rootView.findViewById(id);
      if (booksEdit == null) {
        break missingId;
      }

      id = R.id.booksIvDate;
      ImageView booksIvDate = rootView.findViewById(id);
      if (booksIvDate == null) {
        break missingId;
      }

      id = R.id.booksName;
      TextView booksName = rootView.findViewById(id);
      if (booksName == null) {
        break missingId;
      }

      // booksRoot is the root view itself
      RoundConstraintLayout booksRoot = (RoundConstraintLayout) rootView;

      // The booksRoot step leaves id unchanged, but it is set again here before the next lookup
      // can fail.
      id = R.id.booksType;
      TextView booksType = rootView.findViewById(id);
      if (booksType == null) {
        break missingId;
      }

      id = R.id.ivMoneyCount;
      ImageView ivMoneyCount = rootView.findViewById(id);
      if (ivMoneyCount == null) {
        break missingId;
      }

      id = R.id.ivName;
      ImageView ivName = rootView.findViewById(id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvGroupCount;
      TextView tvGroupCount = rootView.findViewById(id);
      if (tvGroupCount == null) {
        break missingId;
      }

      id = R.id.tvMoneyCount;
      TextView tvMoneyCount = rootView.findViewById(id);
      if (tvMoneyCount == null) {
        break missingId;
      }

      // A plain View type accepts any widget with this id.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as booksRoot.
      return new ToolItemAccountBooksBinding((RoundConstraintLayout) rootView, booksDate,
          booksEdit, booksIvDate, booksName, booksRoot, booksType, ivMoneyCount, ivName, ivType,
          tvAll, tvGroupCount, tvMoneyCount, view);
    }
    // Runs only after a break; getResourceName gives the package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the StringCrypto.encrypt output followed by that name, so binding
    // fails immediately rather than leaving a field null.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
