/*
 * Wraps the inflated travel-account-add layout and exposes the root plus five children: back,
 * inputMoney, two RecyclerViews and title. The inflate overloads inflate the layout, optionally
 * attach it to a parent, and pass the root to bind. bind resolves each child by id in a fixed
 * order. It builds the binding only if every child is found, and otherwise throws naming the first
 * missing id.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolActivityTravelAccountAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView inputMoney;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerInput;

  @NonNull
  public final TextView title;

  /**
   * This constructor is private, and bind calls it only after all five lookups have succeeded. No
   * field can therefore be null.
   */
  private ToolActivityTravelAccountAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundTextView inputMoney, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recyclerInput, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.inputMoney = inputMoney;
    this.recycler = recycler;
    this.recyclerInput = recyclerInput;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityTravelAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityTravelAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below.
    View root = inflater.inflate(R.layout.tool_activity_travel_account_add, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityTravelAccountAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its resource name.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the view that failed. The
    // lookups run in the order back, input_money, recycler, recycler_input, title, and the first
    // missing one wins.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.input_money;
      RoundTextView inputMoney = (RoundTextView) rootView.findViewById(id);
      if (inputMoney == null) {
        break missingId;
      }

      // Both recycler and recycler_input are RecyclerViews and are told apart only by their id.
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_input;
      RecyclerView recyclerInput = (RecyclerView) rootView.findViewById(id);
      if (recyclerInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This line runs only when all five views are found. The root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new ToolActivityTravelAccountAddBinding((ConstraintLayout) rootView, back, inputMoney,
          recycler, recyclerInput, title);
    }
    // For example, if only recycler_input is missing, id holds R.id.recycler_input and the message
    // ends with that id's package:id/recycler_input name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
