/*
 * Holds typed references to the views of the tool_dialog_account_books_record layout, so callers
 * reach each child without looking it up themselves. Both inflate overloads build the layout and
 * pass its top view to bind. bind finds the ten child ids in a fixed order and hands them to the
 * private constructor; callers that already have an inflated view can call bind directly. All
 * fields are final and set once, so an instance reflects exactly the view tree it was bound to. If
 * any id is absent, bind throws rather than returning a partly filled binding.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolDialogAccountBooksRecordBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed only through getRoot; bind fills it by casting the view it
   * receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView addRecord;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView dateIv;

  @NonNull
  public final TextView dateSelect;

  @NonNull
  public final TextView inputMoney;

  @NonNull
  public final TextView limitName;

  @NonNull
  public final EditText nameEt;

  /**
   * bind only finds recycler and sets nothing on it, so any adapter the list needs is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private ToolDialogAccountBooksRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView addRecord, @NonNull ImageView arrow, @NonNull ImageView close,
      @NonNull ImageView dateIv, @NonNull TextView dateSelect, @NonNull TextView inputMoney,
      @NonNull TextView limitName, @NonNull EditText nameEt, @NonNull RecyclerView recycler,
      @NonNull TextView title) {
    this.root = rootView;
    this.addRecord = addRecord;
    this.arrow = arrow;
    this.close = close;
    this.dateIv = dateIv;
    this.dateSelect = dateSelect;
    this.inputMoney = inputMoney;
    this.limitName = limitName;
    this.nameEt = nameEt;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolDialogAccountBooksRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogAccountBooksRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater would return parent
    // instead of the new root that bind needs; parent is still passed so the root's layout params
    // are generated for it. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.tool_dialog_account_books_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogAccountBooksRecordBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id of the first
    // view that was not found.
    int id;
    missingId: {
      id = R.id.add_record;
      RoundTextView addRecord = rootView.findViewById(id);
      if (addRecord == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.date_iv;
      ImageView dateIv = rootView.findViewById(id);
      if (dateIv == null) {
        break missingId;
      }

      id = R.id.date_select;
      TextView dateSelect = rootView.findViewById(id);
      if (dateSelect == null) {
        break missingId;
      }

      id = R.id.input_money;
      TextView inputMoney = rootView.findViewById(id);
      if (inputMoney == null) {
        break missingId;
      }

      id = R.id.limit_name;
      TextView limitName = rootView.findViewById(id);
      if (limitName == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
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

      // This cast throws ClassCastException if rootView is not a ConstraintLayout. A view that
      // exists under an id but has another class fails the same way at its typed assignment above.
      return new ToolDialogAccountBooksRecordBinding((ConstraintLayout) rootView, addRecord, arrow,
          close, dateIv, dateSelect, inputMoney, limitName, nameEt, recycler, title);
    }
    // Converts the failing numeric id to its full resource name (package, type and entry), which
    // is then appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
