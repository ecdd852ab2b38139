/*
 * Binds the views of the tool_view_travel_account layout to typed final fields, so callers reach
 * them without doing their own lookups. A caller gets an instance from either inflate overload,
 * which inflates the layout and hands its root to bind, or by calling bind directly on a root it
 * already holds. bind looks up ten child ids in a fixed order and constructs the object only when
 * every one is found, so each public field stays non-null for the object's whole life. The first
 * id that is not found stops the lookups and throws an exception naming that id.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.AddButtonView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewTravelAccountBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout only after every
   * lookup has succeeded, so a root of another type fails at that point with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddButtonView addBt;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final Group group;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final ImageView nullIv;

  @NonNull
  public final TextView nullTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RoundConstraintLayout topLayout;

  @NonNull
  public final TextView totalMoney;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only once all ten
   * views have been found.
   */
  private ToolViewTravelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddButtonView addBt, @NonNull ImageView delete, @NonNull Group group,
      @NonNull TextView money, @NonNull TextView moneyTv, @NonNull ImageView nullIv,
      @NonNull TextView nullTv, @NonNull RecyclerView recycler,
      @NonNull RoundConstraintLayout topLayout, @NonNull TextView totalMoney) {
    this.rootView = rootView;
    this.addBt = addBt;
    this.delete = delete;
    this.group = group;
    this.money = money;
    this.moneyTv = moneyTv;
    this.nullIv = nullIv;
    this.nullTv = nullTv;
    this.recycler = recycler;
    this.topLayout = topLayout;
    this.totalMoney = totalMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewTravelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ToolViewTravelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching the view. Attaching by hand afterwards means bind always receives the
    // layout's own root, not the parent that inflate would return if it did the attaching itself.
    View root = inflater.inflate(R.layout.tool_view_travel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewTravelAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below while id still
    // holds the id that failed. The checks run in alphabetical order of id name, so if add_bt is
    // present and delete is absent, the error names delete even when later ids are missing too.
    missingId: {
      id = R.id.add_bt;
      AddButtonView addBt = rootView.findViewById(id);
      if (addBt == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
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

      id = R.id.null_iv;
      ImageView nullIv = rootView.findViewById(id);
      if (nullIv == null) {
        break missingId;
      }

      id = R.id.null_tv;
      TextView nullTv = rootView.findViewById(id);
      if (nullTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RoundConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.total_money;
      TextView totalMoney = rootView.findViewById(id);
      if (totalMoney == null) {
        break missingId;
      }

      return new ToolViewTravelAccountBinding((ConstraintLayout) rootView, addBt, delete, group,
          money, moneyTv, nullIv, nullTv, recycler, topLayout, totalMoney);
    }
    // getResourceName gives the full package:type/entry name of the failing id, and that name
    // becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
