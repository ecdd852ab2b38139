/*
 * Gives typed access to the four views of the tool_dialog_account_books_classification layout,
 * besides its root. inflate builds the tree and calls bind, which finds close, layout, recycler
 * and title in that order. It throws a NullPointerException naming the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolDialogAccountBooksClassificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView close;

  /**
   * Found by R.id.layout. findViewById checks rootView itself as well as its children, so this is
   * a separate view from root unless the root carries that id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private ToolDialogAccountBooksClassificationBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView close, @NonNull ConstraintLayout layout, @NonNull RecyclerView recycler,
      @NonNull TextView title) {
    this.root = root;
    this.close = close;
    this.layout = layout;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolDialogAccountBooksClassificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and attaches by hand only when attachToParent is true, so parent
   * must then be non-null. When a parent is given, it also supplies the root's layout params.
   */
  @NonNull
  public static ToolDialogAccountBooksClassificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_dialog_account_books_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogAccountBooksClassificationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the message names the missing view.
    // A layout without recycler fails with that id even if title is missing too.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ToolDialogAccountBooksClassificationBinding((ConstraintLayout) rootView, close,
          layout, recycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
