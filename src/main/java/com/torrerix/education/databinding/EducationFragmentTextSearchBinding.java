/*
 * Holds direct references to the search bar views of the text search layout so callers do not
 * repeat view lookups. inflate builds the view tree and passes its root to bind. bind finds each
 * child by id and returns a binding only when every one is present. getRoot returns the top view,
 * which must be a ConstraintLayout.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import unnamed.StringCrypto;

public final class EducationFragmentTextSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout linear;

  @NonNull
  public final EditText textSearchTv;

  @NonNull
  public final RoundTextView tvSearch;

  private EducationFragmentTextSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundLinearLayout linear, @NonNull EditText textSearchTv,
      @NonNull RoundTextView tvSearch) {
    this.rootView = rootView;
    this.linear = linear;
    this.textSearchTv = textSearchTv;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationFragmentTextSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationFragmentTextSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, and attaching is left to the
    // next step. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.education_fragment_text_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationFragmentTextSearchBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block while id still holds the missing view's id, so
    // the code after the block can name it.
    missingId: {
      id = R.id.linear;
      QMUIRoundLinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.textSearchTv;
      EditText textSearchTv = rootView.findViewById(id);
      if (textSearchTv == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      RoundTextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws a ClassCastException here.
      return new EducationFragmentTextSearchBinding((ConstraintLayout) rootView, linear,
          textSearchTv, tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of StringCrypto.encrypt on an empty string, followed by the
    // resource name of the missing id.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
