/*
 * Wraps the tool_item_account_books_item layout: a RoundConstraintLayout root holding five
 * ImageViews, five TextViews and one plain View. Either inflate overload inflates that layout and
 * calls bind. bind looks up all eleven children by id in a fixed order and builds an immutable
 * holder only when every one is present; otherwise it throws, naming the first id it could not
 * find.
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
import com.torrerix.tool.R;

import unnamed.StringCrypto;

/**
 * ViewBinding for {@code tool_item_account_books_item.xml} layout file.
 */
public final class ToolItemAccountBooksItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final ImageView goIcon;

  @NonNull
  public final ImageView moneyIcon;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final ImageView relationIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView moneyTipText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView relationText;

  /**
   * Declared as plain View, so whatever view class carries the view id in the layout satisfies
   * this lookup.
   */
  @NonNull
  public final View divider;

  private ToolItemAccountBooksItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView dateIcon, @NonNull ImageView goIcon, @NonNull ImageView moneyIcon,
      @NonNull ImageView nameIcon, @NonNull ImageView relationIcon, @NonNull TextView dateText,
      @NonNull TextView moneyText, @NonNull TextView moneyTipText, @NonNull TextView nameText,
      @NonNull TextView relationText, @NonNull View divider) {
    this.rootView = rootView;
    this.dateIcon = dateIcon;
    this.goIcon = goIcon;
    this.moneyIcon = moneyIcon;
    this.nameIcon = nameIcon;
    this.relationIcon = relationIcon;
    this.dateText = dateText;
    this.moneyText = moneyText;
    this.moneyTipText = moneyTipText;
    this.nameText = nameText;
    this.relationText = relationText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemAccountBooksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemAccountBooksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params of root. When attachToParent
    // is set, the addView call that follows performs the attach and so needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.tool_item_account_books_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemAccountBooksItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // The order is ivDate, ivGo, ivMoney, ivName, ivRelation, tvDate, tvMoney, tvMoneyTip, tvName,
    // tvRelation, view. For example, if the five icons are found but tvDate is missing, the break
    // leaves id at R.id.tvDate and the message names tvDate. The five lookups after it never run.
    missingId: {
      id = R.id.ivDate;
      ImageView dateIcon = rootView.findViewById(id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.ivGo;
      ImageView goIcon = rootView.findViewById(id);
      if (goIcon == null) {
        break missingId;
      }

      id = R.id.ivMoney;
      ImageView moneyIcon = rootView.findViewById(id);
      if (moneyIcon == null) {
        break missingId;
      }

      id = R.id.ivName;
      ImageView nameIcon = rootView.findViewById(id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.ivRelation;
      ImageView relationIcon = rootView.findViewById(id);
      if (relationIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.tvMoneyTip;
      TextView moneyTipText = rootView.findViewById(id);
      if (moneyTipText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      TextView relationText = rootView.findViewById(id);
      if (relationText == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The eleven arguments must match the constructor's parameter order, since several share a
      // type and a swap would still compile. The cast requires a RoundConstraintLayout root.
      return new ToolItemAccountBooksItemBinding((RoundConstraintLayout) rootView, dateIcon, goIcon,
          moneyIcon, nameIcon, relationIcon, dateText, moneyText, moneyTipText, nameText,
          relationText, divider);
    }
    // The missing id is reported by its full resource name, appended after the result of
    // StringCrypto.encrypt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
