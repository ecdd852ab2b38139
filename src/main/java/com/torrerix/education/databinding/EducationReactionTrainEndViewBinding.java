/*
 * Gives typed, ready-to-use references to the views of the education_reaction_train_end_view
 * layout, so callers read fields instead of looking views up by id. Both inflate overloads build
 * the view tree and hand it to bind. bind resolves each id once, in declaration order, and passes
 * the results to the private constructor. bind is also the entry point when a view tree already
 * exists. Every reference is final and set at construction, so one binding always reflects one
 * inflated tree, and a missing id makes bind throw instead of returning a partial binding.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationReactionTrainEndViewBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is typed as ConstraintLayout because bind casts
   * the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundConstraintLayout layout;

  /**
   * Filled from the id R.id.next, not an id matching the field name, so search the layout for next
   * when tracing this button.
   */
  @NonNull
  public final RoundTextView nextButton;

  @NonNull
  public final ImageView endImage;

  @NonNull
  public final TextView endScore;

  @NonNull
  public final TextView endSpotLine;

  @NonNull
  public final TextView endTitle;

  /**
   * The nine fields textLabel70 through textLabel78 map in order to the ids textView70 through
   * textView78.
   */
  @NonNull
  public final TextView textLabel70;

  @NonNull
  public final TextView textLabel71;

  @NonNull
  public final TextView textLabel72;

  @NonNull
  public final TextView textLabel73;

  @NonNull
  public final TextView textLabel74;

  @NonNull
  public final TextView textLabel75;

  @NonNull
  public final TextView textLabel76;

  @NonNull
  public final TextView textLabel77;

  @NonNull
  public final TextView textLabel78;

  private EducationReactionTrainEndViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundConstraintLayout layout,
      @NonNull RoundTextView nextButton, @NonNull ImageView endImage, @NonNull TextView endScore,
      @NonNull TextView endSpotLine, @NonNull TextView endTitle, @NonNull TextView textLabel70,
      @NonNull TextView textLabel71, @NonNull TextView textLabel72, @NonNull TextView textLabel73,
      @NonNull TextView textLabel74, @NonNull TextView textLabel75, @NonNull TextView textLabel76,
      @NonNull TextView textLabel77, @NonNull TextView textLabel78) {
    this.rootView = rootView;
    this.back = back;
    this.layout = layout;
    this.nextButton = nextButton;
    this.endImage = endImage;
    this.endScore = endScore;
    this.endSpotLine = endSpotLine;
    this.endTitle = endTitle;
    this.textLabel70 = textLabel70;
    this.textLabel71 = textLabel71;
    this.textLabel72 = textLabel72;
    this.textLabel73 = textLabel73;
    this.textLabel74 = textLabel74;
    this.textLabel75 = textLabel75;
    this.textLabel76 = textLabel76;
    this.textLabel77 = textLabel77;
    this.textLabel78 = textLabel78;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationReactionTrainEndViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so use the
    // three-argument form when the view will be placed in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationReactionTrainEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is done by hand with addView so that it happens before bind runs.
    View root = inflater.inflate(R.layout.education_reaction_train_end_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationReactionTrainEndViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block sends every failed lookup to the same error path below, with id still
    // holding the id that failed; reaching the return means every lookup succeeded.
    missingId: {
      // id is reassigned before each lookup so it names the view being searched for; for example,
      // if back and layout are found but R.id.next is absent, id holds R.id.next when the block
      // exits.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.next;
      RoundTextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.reaction_train_end_img;
      ImageView endImage = rootView.findViewById(id);
      if (endImage == null) {
        break missingId;
      }

      id = R.id.reaction_train_end_score;
      TextView endScore = rootView.findViewById(id);
      if (endScore == null) {
        break missingId;
      }

      id = R.id.reaction_train_end_spot_line;
      TextView endSpotLine = rootView.findViewById(id);
      if (endSpotLine == null) {
        break missingId;
      }

      id = R.id.reaction_train_end_title;
      TextView endTitle = rootView.findViewById(id);
      if (endTitle == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textLabel70 = rootView.findViewById(id);
      if (textLabel70 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textLabel71 = rootView.findViewById(id);
      if (textLabel71 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textLabel72 = rootView.findViewById(id);
      if (textLabel72 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textLabel73 = rootView.findViewById(id);
      if (textLabel73 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textLabel74 = rootView.findViewById(id);
      if (textLabel74 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textLabel75 = rootView.findViewById(id);
      if (textLabel75 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textLabel76 = rootView.findViewById(id);
      if (textLabel76 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textLabel77 = rootView.findViewById(id);
      if (textLabel77 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textLabel78 = rootView.findViewById(id);
      if (textLabel78 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root class makes this throw
      // ClassCastException.
      return new EducationReactionTrainEndViewBinding((ConstraintLayout) rootView, back, layout,
          nextButton, endImage, endScore, endSpotLine, endTitle, textLabel70, textLabel71,
          textLabel72, textLabel73, textLabel74, textLabel75, textLabel76, textLabel77, textLabel78);
    }
    // Turns the numeric id into its full package:type/name resource name, so the error points at
    // the exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of StringCrypto.encrypt on an empty string with the resource name
    // appended; the exception is unchecked, so callers see a crash unless they catch it.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
