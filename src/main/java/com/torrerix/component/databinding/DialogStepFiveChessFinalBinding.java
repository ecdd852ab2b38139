/*
 * Binds the dialog_step_five_chess_final layout, whose root must be a ConstraintLayout, to seven
 * typed child views. inflate creates the tree and hands it to bind. bind looks each view up by id
 * in declaration order and calls the private constructor only after all seven are found. The first
 * id that is not found stops the lookups and is reported by name in a NullPointerException.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCrypto;

/**
 * Six fields come from five_chess_pvp_final_ ids with that prefix dropped. container comes from
 * five_step_PVP_final_container, whose prefix and capital letters differ; resource ids are
 * case-sensitive, so the layout id must keep exactly that spelling for the lookup to succeed.
 */
public final class DialogStepFiveChessFinalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView again;

  @NonNull
  public final ImageView exist;

  @NonNull
  public final TextView existText;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView winner;

  @NonNull
  public final RoundTextView container;

  /**
   * existText, time, title and winner are four TextView parameters in a row. Their order must
   * match bind's call, or the fields would compile but hold each other's views.
   */
  private DialogStepFiveChessFinalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView fiveChessPvpFinalAgain, @NonNull ImageView fiveChessPvpFinalExist,
      @NonNull TextView fiveChessPvpFinalExistText, @NonNull TextView fiveChessPvpFinalTime,
      @NonNull TextView fiveChessPvpFinalTitle, @NonNull TextView fiveChessPvpFinalWinner,
      @NonNull RoundTextView fiveStepPVPFinalContainer) {
    this.rootView = rootView;
    this.again = fiveChessPvpFinalAgain;
    this.exist = fiveChessPvpFinalExist;
    this.existText = fiveChessPvpFinalExistText;
    this.time = fiveChessPvpFinalTime;
    this.title = fiveChessPvpFinalTitle;
    this.winner = fiveChessPvpFinalWinner;
    this.container = fiveStepPVPFinalContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStepFiveChessFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStepFiveChessFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root parent-derived LayoutParams, and attaching is left
    // to addView. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_step_five_chess_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStepFiveChessFinalBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so when a view is absent the throw after this block names that
    // id rather than a later one.
    missingId: {
      id = R.id.five_chess_pvp_final_again;
      RoundTextView fiveChessPvpFinalAgain = rootView.findViewById(id);
      if (fiveChessPvpFinalAgain == null) {
        break missingId;
      }

      id = R.id.five_chess_pvp_final_exist;
      ImageView fiveChessPvpFinalExist = rootView.findViewById(id);
      if (fiveChessPvpFinalExist == null) {
        break missingId;
      }

      id = R.id.five_chess_pvp_final_exist_text;
      TextView fiveChessPvpFinalExistText = rootView.findViewById(id);
      if (fiveChessPvpFinalExistText == null) {
        break missingId;
      }

      id = R.id.five_chess_pvp_final_time;
      TextView fiveChessPvpFinalTime = rootView.findViewById(id);
      if (fiveChessPvpFinalTime == null) {
        break missingId;
      }

      id = R.id.five_chess_pvp_final_title;
      TextView fiveChessPvpFinalTitle = rootView.findViewById(id);
      if (fiveChessPvpFinalTitle == null) {
        break missingId;
      }

      id = R.id.five_chess_pvp_final_winner;
      TextView fiveChessPvpFinalWinner = rootView.findViewById(id);
      if (fiveChessPvpFinalWinner == null) {
        break missingId;
      }

      // Looked up last, so a missing container is reported only when the other six views are
      // present.
      id = R.id.five_step_PVP_final_container;
      RoundTextView fiveStepPVPFinalContainer = rootView.findViewById(id);
      if (fiveStepPVPFinalContainer == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException even when all seven children exist.
      return new DialogStepFiveChessFinalBinding((ConstraintLayout) rootView, fiveChessPvpFinalAgain,
          fiveChessPvpFinalExist, fiveChessPvpFinalExistText, fiveChessPvpFinalTime,
          fiveChessPvpFinalTitle, fiveChessPvpFinalWinner, fiveStepPVPFinalContainer);
    }
    // getResourceName gives the full package:id/entry name. The thrown message is
    // StringCrypto.encrypt's result followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
