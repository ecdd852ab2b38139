/*
 * Wraps the tool_item_happiness_words layout, which exposes no child views. bind only checks
 * rootView for null and casts it to RoundConstraintLayout, so getRoot is the only view the binding
 * gives access to.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemHappinessWordsBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout root;

  private ToolItemHappinessWordsBinding(@NonNull RoundConstraintLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolItemHappinessWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemHappinessWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_item_happiness_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemHappinessWordsBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this is the only check bind makes. Without it, a null rootView
    // would pass the cast unchanged and leave root null despite its @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException(StringCrypto.encrypt(""));
    }

    // rootView must be a RoundConstraintLayout, or this cast throws ClassCastException.
    return new ToolItemHappinessWordsBinding((RoundConstraintLayout) rootView);
  }
}
