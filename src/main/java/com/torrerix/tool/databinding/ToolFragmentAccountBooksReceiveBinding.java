/*
 * Gives typed access to the fourteen child views of the tool_fragment_account_books_receive layout
 * through final public fields. Both inflate methods end in bind, and bind can also be called
 * directly with a root that was inflated elsewhere. bind looks up each child by id in a fixed
 * order and reaches the private constructor only when every lookup succeeds. Otherwise it throws,
 * naming the first absent id. getRoot returns the root ConstraintLayout that the fields hang
 * under.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

/**
 * Every field is final and set once by the constructor, so an instance always points at the views
 * of the single root it was bound from.
 */
public final class ToolFragmentAccountBooksReceiveBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final View border;

  @NonNull
  public final View border2;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final RoundTextView newAccount;

  @NonNull
  public final ImageView nullIv;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView numberPeople;

  @NonNull
  public final TextView numberPeopleTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances only come from bind, which has already checked that each argument is
   * non-null.
   */
  private ToolFragmentAccountBooksReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNumber, @NonNull View border, @NonNull View border2,
      @NonNull RoundConstraintLayout layout, @NonNull TextView money, @NonNull TextView moneyTv,
      @NonNull RoundTextView newAccount, @NonNull ImageView nullIv, @NonNull TextView number,
      @NonNull TextView numberPeople, @NonNull TextView numberPeopleTv, @NonNull TextView numberTv,
      @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.border = border;
    this.border2 = border2;
    this.layout = layout;
    this.money = money;
    this.moneyTv = moneyTv;
    this.newAccount = newAccount;
    this.nullIv = nullIv;
    this.number = number;
    this.numberPeople = numberPeople;
    this.numberPeopleTv = numberPeopleTv;
    this.numberTv = numberTv;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to build layout
   * params from, and the view stays detached.
   */
  @NonNull
  public static ToolFragmentAccountBooksReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and adds the view itself afterwards; passing a parent still
   * lets the inflater create layout params for the root. If attachToParent is true and parent is
   * null, addView throws a NullPointerException.
   */
  @NonNull
  public static ToolFragmentAccountBooksReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_fragment_account_books_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolFragmentAccountBooksReceiveBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and leaving id set to
    // the view that was not found. For example, if R.id.money is absent, the first four lookups
    // succeed, id ends as R.id.money, and the code below reports that id.
    missingId: {
      id = R.id.account_number;
      // findViewById searches this root and its descendants and returns a type inferred from the
      // variable; a child of the wrong class causes a ClassCastException here instead of a null.
      TextView accountNumber = rootView.findViewById(id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.border2;
      View border2 = rootView.findViewById(id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.new_account;
      RoundTextView newAccount = rootView.findViewById(id);
      if (newAccount == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIv = rootView.findViewById(id);
      if (nullIv == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_people;
      TextView numberPeople = rootView.findViewById(id);
      if (numberPeople == null) {
        break missingId;
      }

      id = R.id.number_people_tv;
      TextView numberPeopleTv = rootView.findViewById(id);
      if (numberPeopleTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups pass, so a missing child is reported before
      // a root of the wrong class, which would raise a ClassCastException.
      return new ToolFragmentAccountBooksReceiveBinding((ConstraintLayout) rootView, accountNumber,
          border, border2, layout, money, moneyTv, newAccount, nullIv, number, numberPeople,
          numberPeopleTv, numberTv, recycler, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as one
    // ending in id/money.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends with that resource name,
    // appended to what StringCrypto.encrypt returns.
    throw new NullPointerException(StringCrypto.encrypt("")
              .concat(missingId));
  }
}
