/*
 * Wraps the tool_item_account_books_compute layout, whose root is a ConstraintLayout holding one
 * RoundTextView with the tv id. Both inflate overloads build the view tree and pass it to bind.
 * bind finds the child and returns an immutable holder, and it can also be called directly on a
 * view that is already inflated.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

/**
 * ViewBinding for {@code tool_item_account_books_compute.xml} layout file.
 */
public final class ToolItemAccountBooksComputeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView textView;

  private ToolItemAccountBooksComputeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemAccountBooksComputeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemAccountBooksComputeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater only uses it to build layout
    // params for root. Attaching is done by hand below, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tool_item_account_books_compute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemAccountBooksComputeBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception. At
    // that point id still holds the lookup that failed.
    missingId: {
      id = R.id.tv;
      RoundTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast means bind expects the root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ToolItemAccountBooksComputeBinding((ConstraintLayout) rootView, textView);
    }
    // getResourceName turns the failed id into its full package:type/name form. That name is
    // appended to the result of StringCrypto.encrypt to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
