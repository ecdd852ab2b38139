/*
 * Gives typed access to the five views of the tool_dialog_account_books_delete layout, besides its
 * root. Either inflate overload builds the tree and passes it to bind, and bind can also wrap a
 * tree inflated elsewhere. It fetches cancel, cancel_bg, certain, close and title in that order
 * and throws a NullPointerException naming the first absent id. A returned holder therefore always
 * has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolDialogAccountBooksDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RoundCircleView cancelBg;

  @NonNull
  public final RoundTextView certain;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  private ToolDialogAccountBooksDeleteBinding(@NonNull ConstraintLayout root,
      @NonNull TextView cancel, @NonNull RoundCircleView cancelBg, @NonNull RoundTextView certain,
      @NonNull ImageView close, @NonNull TextView title) {
    this.root = root;
    this.cancel = cancel;
    this.cancelBg = cancelBg;
    this.certain = certain;
    this.close = close;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shortcut with no parent and no attach. Without a parent, the root element's layout_ attributes
   * from the XML are not applied.
   */
  @NonNull
  public static ToolDialogAccountBooksDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogAccountBooksDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The explicit addView below does that instead, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_dialog_account_books_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogAccountBooksDeleteBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw below reports the view that broke the chain. For
    // example, a missing certain is reported even if close is gone too.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_bg;
      RoundCircleView cancelBg = rootView.findViewById(id);
      if (cancelBg == null) {
        break missingId;
      }

      id = R.id.certain;
      RoundTextView certain = rootView.findViewById(id);
      if (certain == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ToolDialogAccountBooksDeleteBinding((ConstraintLayout) rootView, cancel, cancelBg,
          certain, close, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
