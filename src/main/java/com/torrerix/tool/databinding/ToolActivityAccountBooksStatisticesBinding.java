/*
 * Holds typed references to the 18 child views of the tool_activity_account_books_statistices
 * layout, among them a Spinner, a GiftRatioView and two plain View instances. Both inflate
 * overloads inflate that layout without attaching it, optionally add it to a parent, and then
 * delegate to bind. bind resolves each id in turn, builds the binding only when every view is
 * found, and otherwise throws with the name of the first missing id. All fields are final and set
 * once by the private constructor; getRoot returns the root ConstraintLayout.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;
import com.torrerix.tool.view.GiftRatioView;

import unnamed.StringCrypto;

public final class ToolActivityAccountBooksStatisticesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final GiftRatioView grvPercent;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final Spinner spYear;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvReceiverMoney;

  @NonNull
  public final TextView tvReceiverTip;

  @NonNull
  public final TextView tvSelectYear;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendMoney;

  @NonNull
  public final TextView tvSendTip;

  /**
   * Looked up as a plain View, so any view class under id view1 is accepted and only an absent id
   * makes bind fail; view2 is handled the same way.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final RoundConstraintLayout yearContainer;

  /**
   * Private, so instances come only from bind after all 18 lookups succeed; the arguments are
   * stored unchanged in the order bind passes them.
   */
  private ToolActivityAccountBooksStatisticesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull GiftRatioView grvPercent, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivReceive, @NonNull ImageView ivSend, @NonNull Spinner spYear,
      @NonNull TextView title, @NonNull ConstraintLayout toolbar, @NonNull TextView tvReceiver,
      @NonNull TextView tvReceiverMoney, @NonNull TextView tvReceiverTip,
      @NonNull TextView tvSelectYear, @NonNull TextView tvSend, @NonNull TextView tvSendMoney,
      @NonNull TextView tvSendTip, @NonNull View view1, @NonNull View view2,
      @NonNull RoundConstraintLayout yearContainer) {
    this.rootView = rootView;
    this.back = back;
    this.grvPercent = grvPercent;
    this.ivEmpty = ivEmpty;
    this.ivReceive = ivReceive;
    this.ivSend = ivSend;
    this.spYear = spYear;
    this.title = title;
    this.toolbar = toolbar;
    this.tvReceiver = tvReceiver;
    this.tvReceiverMoney = tvReceiverMoney;
    this.tvReceiverTip = tvReceiverTip;
    this.tvSelectYear = tvSelectYear;
    this.tvSend = tvSend;
    this.tvSendMoney = tvSendMoney;
    this.tvSendTip = tvSendTip;
    this.view1 = view1;
    this.view2 = view2;
    this.yearContainer = yearContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityAccountBooksStatisticesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityAccountBooksStatisticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which is what
    // bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.tool_activity_account_books_statistices, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityAccountBooksStatisticesBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Every failed lookup breaks to the throw below, and the success path returns from inside the
    // block. For example, if spYear is absent, back through ivSend are found, id becomes
    // R.id.spYear, and the break skips title and every lookup after it.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.grvPercent;
      // Assigned as GiftRatioView, so the layout must declare that class or a subclass under
      // grvPercent; any other class throws a ClassCastException here instead of the missing-view
      // error.
      GiftRatioView grvPercent = rootView.findViewById(id);
      if (grvPercent == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.ivReceive;
      ImageView ivReceive = rootView.findViewById(id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.spYear;
      Spinner spYear = rootView.findViewById(id);
      if (spYear == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvReceiverMoney;
      TextView tvReceiverMoney = rootView.findViewById(id);
      if (tvReceiverMoney == null) {
        break missingId;
      }

      id = R.id.tvReceiverTip;
      TextView tvReceiverTip = rootView.findViewById(id);
      if (tvReceiverTip == null) {
        break missingId;
      }

      id = R.id.tvSelectYear;
      TextView tvSelectYear = rootView.findViewById(id);
      if (tvSelectYear == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvSendMoney;
      TextView tvSendMoney = rootView.findViewById(id);
      if (tvSendMoney == null) {
        break missingId;
      }

      id = R.id.tvSendTip;
      TextView tvSendTip = rootView.findViewById(id);
      if (tvSendTip == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.yearContainer;
      RoundConstraintLayout yearContainer = rootView.findViewById(id);
      if (yearContainer == null) {
        break missingId;
      }

      // Reached only when all 18 views were found; a root that is not a ConstraintLayout throws a
      // ClassCastException at this cast.
      return new ToolActivityAccountBooksStatisticesBinding((ConstraintLayout) rootView, back,
          grvPercent, ivEmpty, ivReceive, ivSend, spYear, title, toolbar, tvReceiver,
          tvReceiverMoney, tvReceiverTip, tvSelectYear, tvSend, tvSendMoney, tvSendTip, view1, view2,
          yearContainer);
    }
    // Converts the int id of the first missing view into its full resource name; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException whose message is the StringCrypto.decode result followed by
    // the resource name.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
