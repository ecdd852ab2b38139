/*
 * Gives callers typed references to five children of the tool_view_happiness_words layout,
 * including its EditText search field, under a plain ConstraintLayout root. Inflation and binding
 * follow one path: inflate creates the view tree, bind finds and checks each child, then the
 * private constructor stores them in final fields.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewHappinessWordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView nullIv;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, so every argument has already passed its null check.
   */
  private ToolViewHappinessWordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layout, @NonNull ImageView nullIv, @NonNull EditText search,
      @NonNull ImageView searchIv, @NonNull TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.nullIv = nullIv;
    this.search = search;
    this.searchIv = searchIv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewHappinessWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewHappinessWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching LayoutParams. attachToRoot stays false
    // because attaching is decided by attachToParent below.
    View root = inflater.inflate(R.layout.tool_view_happiness_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewHappinessWordsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Search order is layout, null_iv, search, search_iv, title. The id variable records the last
    // lookup tried, so after a break it names the missing view.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIv = rootView.findViewById(id);
      if (nullIv == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = rootView.findViewById(id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Because of the cast, bind accepts only a ConstraintLayout root or a subclass; a root of
      // another class throws ClassCastException.
      return new ToolViewHappinessWordsBinding((ConstraintLayout) rootView, layout, nullIv, search,
          searchIv, title);
    }
    // The thrown message appends that resource name to the StringCrypto prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
