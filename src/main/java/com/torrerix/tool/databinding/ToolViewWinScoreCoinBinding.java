/*
 * Wraps the inflated tool_view_win_score_coin layout and keeps typed references to twelve child
 * views besides the root, including a DoubleSidedCard and several RoundTextViews. Both inflate
 * overloads end in bind, and bind can also be called on a view that is already inflated. bind
 * resolves each id in a fixed order with findViewById and casts the result to the declared type.
 * It stops at the first id that is missing and throws with that id's resource name. An instance
 * holds only final references and no other state.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.DoubleSidedCard;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewWinScoreCoinBinding implements ViewBinding {
  /**
   * Root view. bind casts its argument to ConstraintLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aaa;

  @NonNull
  public final RoundTextView asd1;

  @NonNull
  public final RoundTextView asd2;

  @NonNull
  public final RoundTextView asd3;

  @NonNull
  public final RoundTextView asd4;

  @NonNull
  public final RoundTextView btn;

  /**
   * Kept with its own DoubleSidedCard type, so callers can use that class's methods without
   * casting.
   */
  @NonNull
  public final DoubleSidedCard card;

  @NonNull
  public final TextView ccc;

  @NonNull
  public final TextView fuck;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind builds instances, after every lookup has returned a non-null view.
   */
  private ToolViewWinScoreCoinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aaa,
      @NonNull RoundTextView asd1, @NonNull RoundTextView asd2, @NonNull RoundTextView asd3,
      @NonNull RoundTextView asd4, @NonNull RoundTextView btn, @NonNull DoubleSidedCard card,
      @NonNull TextView ccc, @NonNull TextView fuck, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull TextView title) {
    this.rootView = rootView;
    this.aaa = aaa;
    this.asd1 = asd1;
    this.asd2 = asd2;
    this.asd3 = asd3;
    this.asd4 = asd4;
    this.btn = btn;
    this.card = card;
    this.ccc = ccc;
    this.fuck = fuck;
    this.img1 = img1;
    this.img2 = img2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no parent LayoutParams and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ToolViewWinScoreCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewWinScoreCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects, while parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.tool_view_win_score_coin, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewWinScoreCoinBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks out of this block. id then still names the failing view for the
    // error path, so only the first missing id in lookup order is reported.
    missingId: {
      // findViewById searches rootView and its descendants. If an id appears twice, the first
      // match found is bound.
      id = R.id.aaa;
      TextView aaa = (TextView) rootView.findViewById(id);
      if (aaa == null) {
        break missingId;
      }

      id = R.id.asd1;
      RoundTextView asd1 = (RoundTextView) rootView.findViewById(id);
      if (asd1 == null) {
        break missingId;
      }

      id = R.id.asd2;
      RoundTextView asd2 = (RoundTextView) rootView.findViewById(id);
      if (asd2 == null) {
        break missingId;
      }

      id = R.id.asd3;
      RoundTextView asd3 = (RoundTextView) rootView.findViewById(id);
      if (asd3 == null) {
        break missingId;
      }

      id = R.id.asd4;
      RoundTextView asd4 = (RoundTextView) rootView.findViewById(id);
      if (asd4 == null) {
        break missingId;
      }

      id = R.id.btn;
      RoundTextView btn = (RoundTextView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.card;
      // The cast needs the view with this id to be a DoubleSidedCard or a subclass of it.
      // Otherwise ClassCastException is thrown here.
      DoubleSidedCard card = (DoubleSidedCard) rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ccc;
      TextView ccc = (TextView) rootView.findViewById(id);
      if (ccc == null) {
        break missingId;
      }

      id = R.id.fuck;
      TextView fuck = (TextView) rootView.findViewById(id);
      if (fuck == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeeded.
      return new ToolViewWinScoreCoinBinding((ConstraintLayout) rootView, aaa, asd1, asd2, asd3,
          asd4, btn, card, ccc, fuck, img1, img2, title);
    }
    // Turns the numeric id left by the break into its resource name, which is appended to the
    // result of StringCrypto.decrypt in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
