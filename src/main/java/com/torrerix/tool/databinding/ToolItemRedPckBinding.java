/*
 * Binds the tool_item_red_pck layout: a RoundConstraintLayout root with a date text, a delete
 * image and a money text, found under the ids item_date, item_delete and item_money. inflate
 * creates the view, optionally attaches it, and calls bind. bind fills the three public fields or
 * throws naming the first missing id.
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

public final class ToolItemRedPckBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout root;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView moneyText;

  /**
   * Constructor parameters keep the item-prefixed id names, while the fields drop the prefix. The
   * date and money TextViews must arrive in this order, since swapping them would still compile.
   */
  private ToolItemRedPckBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView itemDate, @NonNull ImageView itemDelete, @NonNull TextView itemMoney) {
    this.root = rootView;
    this.dateText = itemDate;
    this.deleteImage = itemDelete;
    this.moneyText = itemMoney;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolItemRedPckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemRedPckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.tool_item_red_pck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemRedPckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Lookups run item_date, item_delete, item_money. If item_delete is missing, id is
    // R.id.item_delete and item_money is never searched.
    missingId: {
      id = R.id.item_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.item_money;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      // The cast requires a RoundConstraintLayout root; any other root type throws
      // ClassCastException.
      return new ToolItemRedPckBinding((RoundConstraintLayout) rootView, dateText, deleteImage,
          moneyText);
    }
    // The id's resource name is appended so the exception identifies which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
