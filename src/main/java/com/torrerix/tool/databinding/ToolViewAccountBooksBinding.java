/*
 * Gives typed access to the four views of the account-books layout so callers skip repeated id
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind resolves each
 * id in a fixed order and stops at the first one absent; otherwise it builds the binding, whose
 * final fields keep pointing at those views.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewAccountBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout changeLayout;

  @NonNull
  public final RoundTextView give;

  @NonNull
  public final RoundTextView receive;

  @NonNull
  public final ViewPager2 viewPager;

  private ToolViewAccountBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout changeLayout, @NonNull RoundTextView give,
      @NonNull RoundTextView receive, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.changeLayout = changeLayout;
    this.give = give;
    this.receive = receive;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewAccountBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewAccountBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params, with attach false, because attaching is
    // done below by addView; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_view_account_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewAccountBooksBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first id that is not found is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id,
    // while full success returns from inside it.
    missingId: {
      id = R.id.change_layout;
      RoundConstraintLayout changeLayout = rootView.findViewById(id);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.give;
      RoundTextView give = rootView.findViewById(id);
      if (give == null) {
        break missingId;
      }

      id = R.id.receive;
      RoundTextView receive = rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the given view is a ConstraintLayout, the type
      // of this layout's root.
      return new ToolViewAccountBooksBinding((ConstraintLayout) rootView, changeLayout, give,
          receive, viewPager);
    }
    // The numeric id becomes its package:type/entry name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
