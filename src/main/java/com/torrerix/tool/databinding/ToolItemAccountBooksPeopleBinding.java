/*
 * Wraps the tool_item_account_books_people layout, whose root is a ConstraintLayout holding a
 * RoundTextView and two TextViews. inflate produces the view tree and delegates to bind. bind
 * resolves the three children by id in order and returns a holder only when all are present.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

/**
 * ViewBinding for {@code tool_item_account_books_people.xml} layout file.
 */
public final class ToolItemAccountBooksPeopleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView firstNameView;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView nameText;

  private ToolItemAccountBooksPeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView firstNameView, @NonNull TextView moneyText,
      @NonNull TextView nameText) {
    this.rootView = rootView;
    this.firstNameView = firstNameView;
    this.moneyText = moneyText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemAccountBooksPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemAccountBooksPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used only for layout params. attachToParent then adds
    // root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tool_item_account_books_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemAccountBooksPeopleBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // The lookups run as first_name, money, name. If first_name is found but money is absent, id
    // is R.id.money when the block is left, and the exception names money.
    missingId: {
      id = R.id.first_name;
      RoundTextView firstNameView = rootView.findViewById(id);
      if (firstNameView == null) {
        break missingId;
      }

      id = R.id.money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The cast means the root of the layout must be a ConstraintLayout; a different root class
      // throws ClassCastException here.
      return new ToolItemAccountBooksPeopleBinding((ConstraintLayout) rootView, firstNameView,
          moneyText, nameText);
    }
    // getResourceName expands the failed id to package:type/name, and the exception message ends
    // with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
