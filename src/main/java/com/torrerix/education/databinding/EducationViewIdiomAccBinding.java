/*
 * Turns the education_view_idiom_acc layout into a holder of typed references to its root
 * ConstraintLayout and fifteen descendants, among them a RecyclerView, an edit field, an add
 * button, containers and several text and plain views. The inflate overloads create the view tree
 * and delegate to bind, which resolves each descendant by id in declaration order. bind then
 * builds the instance through the private constructor. A tree lacking any of these ids, or holding
 * one under an unexpected view class, raises an exception from bind, so callers get either a fully
 * populated binding or none. The instance keeps no other state, so its fields stay valid only as
 * long as the inflated tree is in use.
 */
package com.torrerix.education.databinding;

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

import com.torrerix.component.view.AddButtonView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundEditTextOld;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationViewIdiomAccBinding implements ViewBinding {
  /**
   * The root view of the bound tree; getRoot returns it unchanged for callers that need to add or
   * display the whole layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from the id IdiomRv, whose capitalisation differs from this field's name; renaming
   * either side must keep the lookup in bind pointing at the id used in the layout.
   */
  @NonNull
  public final RecyclerView idiomRv;

  @NonNull
  public final RoundEditTextOld edSearch;

  @NonNull
  public final AddButtonView idiomAccIvAdd;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RoundConstraintLayout searchContainer;

  @NonNull
  public final RoundConstraintLayout styleContainer;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvRaw;

  @NonNull
  public final RoundTextView tvSearch;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final View viewLike;

  @NonNull
  public final View viewRaw;

  @NonNull
  public final View viewUse;

  /**
   * All sixteen parameters have already passed bind's null checks, so the constructor only assigns
   * them; adding a view to the layout means extending this list, the fields and the call in bind
   * together.
   */
  private EducationViewIdiomAccBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView idiomRv, @NonNull RoundEditTextOld edSearch,
      @NonNull AddButtonView idiomAccIvAdd, @NonNull ImageView ivEmpty, @NonNull ImageView ivSearch,
      @NonNull RoundConstraintLayout searchContainer,
      @NonNull RoundConstraintLayout styleContainer, @NonNull TextView tvEmpty,
      @NonNull TextView tvLike, @NonNull TextView tvRaw, @NonNull RoundTextView tvSearch,
      @NonNull TextView tvUse, @NonNull View viewLike, @NonNull View viewRaw,
      @NonNull View viewUse) {
    this.rootView = rootView;
    this.idiomRv = idiomRv;
    this.edSearch = edSearch;
    this.idiomAccIvAdd = idiomAccIvAdd;
    this.ivEmpty = ivEmpty;
    this.ivSearch = ivSearch;
    this.searchContainer = searchContainer;
    this.styleContainer = styleContainer;
    this.tvEmpty = tvEmpty;
    this.tvLike = tvLike;
    this.tvRaw = tvRaw;
    this.tvSearch = tvSearch;
    this.tvUse = tvUse;
    this.viewLike = viewLike;
    this.viewRaw = viewRaw;
    this.viewUse = viewUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewIdiomAccBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is left detached and its
    // layout_ attributes have no container to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewIdiomAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the inflated root itself, which
    // bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.education_view_idiom_acc, parent, false);
    // Attaching after inflation lets bind receive the layout's own root, and parent must not be
    // null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewIdiomAccBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so when a break happens it names exactly the first id not
    // found.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the exception, so
    // a partial binding is never built.
    missingId: {
      id = R.id.IdiomRv;
      RecyclerView idiomRv = rootView.findViewById(id);
      if (idiomRv == null) {
        break missingId;
      }

      id = R.id.edSearch;
      // The custom view classes named in these lookups must be the classes the layout actually
      // declares under these ids, or the assignment throws ClassCastException.
      RoundEditTextOld edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.idiomAccIvAdd;
      AddButtonView idiomAccIvAdd = rootView.findViewById(id);
      if (idiomAccIvAdd == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      RoundConstraintLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.styleContainer;
      RoundConstraintLayout styleContainer = rootView.findViewById(id);
      if (styleContainer == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvRaw;
      TextView tvRaw = rootView.findViewById(id);
      if (tvRaw == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      RoundTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.viewLike;
      // These three lookups accept any View subclass, so only the presence of viewLike, viewRaw
      // and viewUse is checked, not their type.
      View viewLike = rootView.findViewById(id);
      if (viewLike == null) {
        break missingId;
      }

      id = R.id.viewRaw;
      View viewRaw = rootView.findViewById(id);
      if (viewRaw == null) {
        break missingId;
      }

      id = R.id.viewUse;
      View viewUse = rootView.findViewById(id);
      if (viewUse == null) {
        break missingId;
      }

      // The cast succeeds only when bind was given the layout's root ConstraintLayout; a tree
      // whose root is another class fails here even if every child was found.
      return new EducationViewIdiomAccBinding((ConstraintLayout) rootView, idiomRv, edSearch,
          idiomAccIvAdd, ivEmpty, ivSearch, searchContainer, styleContainer, tvEmpty, tvLike, tvRaw,
          tvSearch, tvUse, viewLike, viewRaw, viewUse);
    }
    // For a layout without tvSearch, id still equals R.id.tvSearch and its full resource name is
    // added to the StringCrypto.encrypt prefix before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
