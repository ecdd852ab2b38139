/*
 * Binds the views of the education_reaction_train_entry_view layout to typed final fields. Callers
 * either inflate a fresh tree or pass an existing one to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all of them are present. The first absent id ends
 * the lookup and is reported through a NullPointerException carrying its resource name. The root
 * view is stored privately and returned by getRoot.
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

public final class EducationReactionTrainEntryViewBinding implements ViewBinding {
  /**
   * The root is held separately from the child fields and must be a ConstraintLayout, since bind
   * casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final TextView checkinTimes;

  @NonNull
  public final TextView exeTimes;

  @NonNull
  public final ImageView entryImage;

  /**
   * Filled from R.id.reaction_train_entry_newtime, whose spelling differs from the field name.
   */
  @NonNull
  public final TextView newTime;

  @NonNull
  public final TextView entrySpotLine;

  @NonNull
  public final RoundTextView startButton;

  /**
   * textLabel67, textLabel68 and textLabel69 map to ids textView67, textView68 and textView69.
   */
  @NonNull
  public final TextView textLabel67;

  @NonNull
  public final TextView textLabel68;

  @NonNull
  public final TextView textLabel69;

  private EducationReactionTrainEntryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout layout, @NonNull TextView checkinTimes,
      @NonNull TextView exeTimes, @NonNull ImageView entryImage, @NonNull TextView newTime,
      @NonNull TextView entrySpotLine, @NonNull RoundTextView startButton,
      @NonNull TextView textLabel67, @NonNull TextView textLabel68, @NonNull TextView textLabel69) {
    this.rootView = rootView;
    this.layout = layout;
    this.checkinTimes = checkinTimes;
    this.exeTimes = exeTimes;
    this.entryImage = entryImage;
    this.newTime = newTime;
    this.entrySpotLine = entrySpotLine;
    this.startButton = startButton;
    this.textLabel67 = textLabel67;
    this.textLabel68 = textLabel68;
    this.textLabel69 = textLabel69;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationReactionTrainEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationReactionTrainEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params; the optional addView
    // below attaches the root before bind.
    View root = inflater.inflate(R.layout.education_reaction_train_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationReactionTrainEntryViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this block with id set to the id that was searched for, so
    // the code after the block knows which view was missing.
    missingId: {
      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported when several are missing; only the
      // first one in this order is named.
      id = R.id.reaction_train_entry_checkin_times;
      TextView checkinTimes = rootView.findViewById(id);
      if (checkinTimes == null) {
        break missingId;
      }

      id = R.id.reaction_train_entry_exe_times;
      TextView exeTimes = rootView.findViewById(id);
      if (exeTimes == null) {
        break missingId;
      }

      id = R.id.reaction_train_entry_img;
      ImageView entryImage = rootView.findViewById(id);
      if (entryImage == null) {
        break missingId;
      }

      id = R.id.reaction_train_entry_newtime;
      TextView newTime = rootView.findViewById(id);
      if (newTime == null) {
        break missingId;
      }

      id = R.id.reaction_train_entry_spot_line;
      TextView entrySpotLine = rootView.findViewById(id);
      if (entrySpotLine == null) {
        break missingId;
      }

      id = R.id.reaction_train_entry_start_button;
      RoundTextView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.textView67;
      TextView textLabel67 = rootView.findViewById(id);
      if (textLabel67 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textLabel68 = rootView.findViewById(id);
      if (textLabel68 == null) {
        break missingId;
      }

      id = R.id.textView69;
      TextView textLabel69 = rootView.findViewById(id);
      if (textLabel69 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root class raises ClassCastException
      // here.
      return new EducationReactionTrainEntryViewBinding((ConstraintLayout) rootView, layout,
          checkinTimes, exeTimes, entryImage, newTime, entrySpotLine, startButton, textLabel67,
          textLabel68, textLabel69);
    }
    // getResourceName maps the numeric id to its readable package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Appends the resource name to the result of StringCrypto.encrypt on an empty string and
    // throws it as an unchecked NullPointerException.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
