/*
 * Wraps the tool_view_red_pck_record layout and holds its four child views in final fields, next
 * to a root typed as RoundConstraintLayout. The inflate overloads inflate the layout, optionally
 * add it to a parent, and delegate to bind. bind can also be used on a view inflated elsewhere. It
 * builds the binding only if all four ids resolve; otherwise it throws naming the first id that
 * did not.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.AddButtonView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewRedPckRecordBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AddButtonView addBtn;

  @NonNull
  public final RoundTextView addRecord;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView totalMoney;

  /**
   * Only bind calls this constructor, after confirming every view is non-null.
   */
  private ToolViewRedPckRecordBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AddButtonView addBtn, @NonNull RoundTextView addRecord,
      @NonNull RecyclerView recycler, @NonNull TextView totalMoney) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addRecord = addRecord;
    this.recycler = recycler;
    this.totalMoney = totalMoney;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewRedPckRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewRedPckRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is the layout root. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.tool_view_red_pck_record, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewRedPckRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up. A break therefore leaves id equal to the first
    // child not found, and the checks stop there.
    missingId: {
      id = R.id.add_btn;
      AddButtonView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.add_record;
      RoundTextView addRecord = rootView.findViewById(id);
      if (addRecord == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.total_money;
      TextView totalMoney = rootView.findViewById(id);
      if (totalMoney == null) {
        break missingId;
      }

      // The root must itself be a RoundConstraintLayout, or this cast throws ClassCastException
      // even though every child was found.
      return new ToolViewRedPckRecordBinding((RoundConstraintLayout) rootView, addBtn, addRecord,
          recycler, totalMoney);
    }
    // getResourceName turns the numeric id back into its resource name, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
