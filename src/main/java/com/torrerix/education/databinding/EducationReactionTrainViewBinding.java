/*
 * Exposes the views of the education_reaction_train_view layout, including a RecyclerView and
 * several icons, as typed final fields. inflate creates the tree and forwards it to bind, and bind
 * also serves an existing tree. bind finds each child by id in declaration order. It constructs
 * the binding only after all lookups succeed, otherwise it throws with the name of the first
 * missing id. Here the root is a RoundConstraintLayout, and getRoot returns that type.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationReactionTrainViewBinding implements ViewBinding {
  /**
   * The root is typed as RoundConstraintLayout, matching the cast in bind and the return type of
   * getRoot.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * View.findViewById also checks the view it is called on, so if the root itself carries
   * R.id.layout this field and the root are the same object.
   */
  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final ImageView finishIcon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final TextView spotLine;

  @NonNull
  public final TextView text;

  @NonNull
  public final RoundTextView timeButton;

  /**
   * Filled from R.id.tvTimer and typed as ImageView despite the id's prefix, so the layout must
   * declare an ImageView or subclass with that id.
   */
  @NonNull
  public final ImageView timerIcon;

  private EducationReactionTrainViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout layout, @NonNull ImageView finishIcon,
      @NonNull RecyclerView recycler, @NonNull ImageView refreshIcon, @NonNull TextView spotLine,
      @NonNull TextView text, @NonNull RoundTextView timeButton, @NonNull ImageView timerIcon) {
    this.rootView = rootView;
    this.layout = layout;
    this.finishIcon = finishIcon;
    this.recycler = recycler;
    this.refreshIcon = refreshIcon;
    this.spotLine = spotLine;
    this.text = text;
    this.timeButton = timeButton;
    this.timerIcon = timerIcon;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationReactionTrainViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationReactionTrainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and attaching is done
    // below with addView before binding.
    View root = inflater.inflate(R.layout.education_reaction_train_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationReactionTrainViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup jumps past the return to the error code, with id naming the view that was
    // not found.
    missingId: {
      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.reaction_train_finish;
      ImageView finishIcon = rootView.findViewById(id);
      if (finishIcon == null) {
        break missingId;
      }

      id = R.id.reaction_train_recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.reaction_train_refresh;
      ImageView refreshIcon = rootView.findViewById(id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.reaction_train_spot_line;
      TextView spotLine = rootView.findViewById(id);
      if (spotLine == null) {
        break missingId;
      }

      id = R.id.reaction_train_text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.reaction_train_time;
      RoundTextView timeButton = rootView.findViewById(id);
      if (timeButton == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      ImageView timerIcon = rootView.findViewById(id);
      if (timerIcon == null) {
        break missingId;
      }

      // Casting requires the root to be a RoundConstraintLayout; a plain ConstraintLayout or any
      // other root throws ClassCastException.
      return new EducationReactionTrainViewBinding((RoundConstraintLayout) rootView, layout,
          finishIcon, recycler, refreshIcon, spotLine, text, timeButton, timerIcon);
    }
    // Converts the id left by the failed lookup into its full resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is StringCrypto.encrypt applied to an empty string followed by the resource
    // name, thrown as an unchecked exception.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
