/*
 * Binds the account-book account item layout to typed references for its RoundConstraintLayout
 * root and sixteen child views. Nearly all of them are ImageView or TextView, and type is a
 * RoundTextView. The one-argument inflate defers to the three-argument form, which inflates the
 * layout and passes the root to bind. bind resolves every id against that root and builds the
 * binding only if all sixteen are present. Otherwise it throws a NullPointerException that names
 * the first missing id.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemAccountBooksAccountBinding implements ViewBinding {
  /**
   * Exposed through getRoot as the RoundConstraintLayout type, which lets callers use the rounded
   * layout without casting.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView countIv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView dateIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView expand;

  @NonNull
  public final TextView money;

  @NonNull
  public final ImageView moneyIv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView numberIv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView type;

  @NonNull
  public final ImageView typeIv;

  /**
   * Reached only from bind, after each argument has passed its null check, so no field of a built
   * binding is ever null.
   */
  private ToolItemAccountBooksAccountBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView count, @NonNull ImageView countIv, @NonNull TextView countTv,
      @NonNull ImageView dateIv, @NonNull TextView dateTv, @NonNull ImageView edit,
      @NonNull ImageView expand, @NonNull TextView money, @NonNull ImageView moneyIv,
      @NonNull TextView moneyTv, @NonNull TextView number, @NonNull ImageView numberIv,
      @NonNull TextView numberTv, @NonNull TextView title, @NonNull RoundTextView type,
      @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.count = count;
    this.countIv = countIv;
    this.countTv = countTv;
    this.dateIv = dateIv;
    this.dateTv = dateTv;
    this.edit = edit;
    this.expand = expand;
    this.money = money;
    this.moneyIv = moneyIv;
    this.moneyTv = moneyTv;
    this.number = number;
    this.numberIv = numberIv;
    this.numberTv = numberTv;
    this.title = title;
    this.type = type;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemAccountBooksAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which suits cases where the caller adds the
    // view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemAccountBooksAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the item root itself, which bind needs;
    // attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.tool_item_account_books_account, parent, false);
    // Calling this with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemAccountBooksAccountBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved, so that the code after the labeled block can report
    // which lookup failed.
    int id;
    missingId: {
      // findViewById searches the root and its descendants; the first lookup that returns null
      // skips every check after it.
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_iv;
      ImageView countIv = rootView.findViewById(id);
      if (countIv == null) {
        break missingId;
      }

      id = R.id.count_tv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.date_iv;
      ImageView dateIv = rootView.findViewById(id);
      if (dateIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.expand;
      ImageView expand = rootView.findViewById(id);
      if (expand == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.money_iv;
      ImageView moneyIv = rootView.findViewById(id);
      if (moneyIv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_iv;
      ImageView numberIv = rootView.findViewById(id);
      if (numberIv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = rootView.findViewById(id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      // findViewById is generic, so if the view with this id is not a RoundTextView, the
      // assignment throws ClassCastException rather than yielding null.
      RoundTextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type_iv;
      ImageView typeIv = rootView.findViewById(id);
      if (typeIv == null) {
        break missingId;
      }

      // Casting the root fails if the layout's top-level view is not a RoundConstraintLayout.
      return new ToolItemAccountBooksAccountBinding((RoundConstraintLayout) rootView, count,
          countIv, countTv, dateIv, dateTv, edit, expand, money, moneyIv, moneyTv, number, numberIv,
          numberTv, title, type, typeIv);
    }
    // Only reached by a break; the resource name, for example the full name of type_iv, makes the
    // missing view identifiable in the error.
    String missingId = rootView.getResources().getResourceName(id);
    // Appends the resource name to the StringCrypto.encrypt result and throws, so bind never
    // returns a partially filled binding.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
