/*
 * Inflates the idiom search layout and binds its root plus six child views. These are the back and
 * empty-state images, the result list, the query field, the search button text and the empty-state
 * text. inflate routes through bind, which finds each view by id in a fixed order and builds the
 * binding only when all six are found. The first lookup that returns null ends the search, and the
 * resource name of that id is appended to the NullPointerException message.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationActivitySearchIdiomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idiomBack;

  @NonNull
  public final RecyclerView idiomRecycler;

  @NonNull
  public final EditText idiomSearch;

  @NonNull
  public final TextView idiomSearchButton;

  @NonNull
  public final ImageView nullIcon;

  @NonNull
  public final TextView nullText;

  private EducationActivitySearchIdiomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView idiomBack, @NonNull RecyclerView idiomRecycler,
      @NonNull EditText idiomSearch, @NonNull TextView idiomSearchButton,
      @NonNull ImageView nullIcon, @NonNull TextView nullText) {
    this.rootView = rootView;
    this.idiomBack = idiomBack;
    this.idiomRecycler = idiomRecycler;
    this.idiomSearch = idiomSearch;
    this.idiomSearchButton = idiomSearchButton;
    this.nullIcon = nullIcon;
    this.nullText = nullText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivitySearchIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivitySearchIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done by hand, so the returned
    // root is always the inflated view, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.education_activity_search_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivitySearchIdiomBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction. id is reassigned before each lookup,
    // so on exit it names the view that was missing.
    missingId: {
      id = R.id.idiom_back;
      ImageView idiomBack = rootView.findViewById(id);
      if (idiomBack == null) {
        break missingId;
      }

      id = R.id.idiom_recycler;
      RecyclerView idiomRecycler = rootView.findViewById(id);
      if (idiomRecycler == null) {
        break missingId;
      }

      id = R.id.idiom_search;
      EditText idiomSearch = rootView.findViewById(id);
      if (idiomSearch == null) {
        break missingId;
      }

      id = R.id.idiom_searchBt;
      TextView idiomSearchButton = rootView.findViewById(id);
      if (idiomSearchButton == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIcon = rootView.findViewById(id);
      if (nullIcon == null) {
        break missingId;
      }

      id = R.id.null_tv;
      TextView nullText = rootView.findViewById(id);
      if (nullText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type throws
      // ClassCastException even when all six children exist.
      return new EducationActivitySearchIdiomBinding((ConstraintLayout) rootView, idiomBack,
          idiomRecycler, idiomSearch, idiomSearchButton, nullIcon, nullText);
    }
    // For example, if the recycler lookup fails, id is still R.id.idiom_recycler and its name goes
    // into the message, and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
                                   .concat(missingId));
  }
}
