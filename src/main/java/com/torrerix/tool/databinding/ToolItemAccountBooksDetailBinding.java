/*
 * Wraps the tool_item_account_books_detail layout: a RoundConstraintLayout root holding a
 * LinearLayout and four TextViews. inflate creates the tree from that layout, optionally adds it
 * to a parent, then hands it to bind. bind resolves every child by id and fails as soon as one is
 * absent, so the holder it returns always has all five fields filled.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

/**
 * ViewBinding for {@code tool_item_account_books_detail.xml} layout file.
 */
public final class ToolItemAccountBooksDetailBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as RoundConstraintLayout, so callers get the subclass without
   * a cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView weekText;

  private ToolItemAccountBooksDetailBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView dateText, @NonNull TextView dateTv,
      @NonNull TextView moneyText, @NonNull TextView weekText) {
    this.rootView = rootView;
    this.container = container;
    this.dateText = dateText;
    this.dateTv = dateTv;
    this.moneyText = moneyText;
    this.weekText = weekText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemAccountBooksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemAccountBooksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. The manual
    // addView below is what actually attaches root, and it dereferences parent.
    View root = inflater.inflate(R.layout.tool_item_account_books_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemAccountBooksDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order container, date, date_tv, money_tv, week. For example, if container
    // and date are found but date_tv is not, id equals R.id.date_tv when the break fires, the
    // message names date_tv, and week is never looked up.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.week;
      TextView weekText = rootView.findViewById(id);
      if (weekText == null) {
        break missingId;
      }

      // The constructor arguments must follow the field order. The cast requires the inflated root
      // to be a RoundConstraintLayout.
      return new ToolItemAccountBooksDetailBinding((RoundConstraintLayout) rootView, container,
          dateText, dateTv, moneyText, weekText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
