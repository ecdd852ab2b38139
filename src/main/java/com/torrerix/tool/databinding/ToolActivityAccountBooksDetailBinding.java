/*
 * Typed holder for the tool_activity_account_books_detail layout: a ConstraintLayout root with six
 * child views found by id. inflate and bind follow the same path as the other bindings, but here
 * four fields differ from their ids: ivEmpty is stored as emptyIcon, rvBooksItem as booksList,
 * title as titleText and tvAdd as addButton. The constructor parameters keep the id names, so only
 * the field names differ.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolActivityAccountBooksDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final RecyclerView booksList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final RoundTextView addButton;

  /**
   * Parameter names follow layout ids while fields use other names, so the mapping is positional:
   * the second argument goes to back, the third to emptyIcon, the fourth to booksList.
   */
  private ToolActivityAccountBooksDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView ivEmpty, @NonNull RecyclerView rvBooksItem,
      @NonNull TextView title, @NonNull ConstraintLayout toolbar,
      @NonNull RoundTextView tvAdd) {
    this.rootView = rootView;
    this.back = back;
    this.emptyIcon = ivEmpty;
    this.booksList = rvBooksItem;
    this.titleText = title;
    this.toolbar = toolbar;
    this.addButton = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityAccountBooksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityAccountBooksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_activity_account_books_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityAccountBooksDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in constructor parameter order; the first missing id leaves the block and is
      // the one named in the exception.
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView emptyIcon = (ImageView) rootView.findViewById(id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.rvBooksItem;
      RecyclerView booksList = (RecyclerView) rootView.findViewById(id);
      if (booksList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is a nested ConstraintLayout found by its own id, separate from the root that bind
      // casts below.
      ConstraintLayout toolbar = (ConstraintLayout) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      RoundTextView addButton = (RoundTextView) rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      // The root cast has no check of its own; a root of another class throws ClassCastException
      // here even after all six lookups succeeded.
      return new ToolActivityAccountBooksDetailBinding((ConstraintLayout) rootView, back, emptyIcon,
          booksList, titleText, toolbar, addButton);
    }
    // The message ends with the full resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
