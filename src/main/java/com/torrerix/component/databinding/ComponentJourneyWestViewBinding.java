/*
 * Wraps the layout component_journey_west_view, whose root is a ConstraintLayout, in a typed
 * holder for eleven child views: RoundTextViews, ImageViews, TextViews, a ProgressBar and a
 * RecyclerView. inflate builds the tree and calls bind, which looks up each child by id in the
 * order the fields are declared and throws at the first one missing. Only when all eleven are
 * found does it call the private constructor. Callers then reach the children through the public
 * final fields rather than searching by id.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCrypto;

/**
 * Because the constructor is private, instances come only from bind, reached either through
 * inflate or by a direct call on an already built view.
 */
public final class ComponentJourneyWestViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView westContainer;

  @NonNull
  public final ImageView westDocImg1;

  @NonNull
  public final ImageView westDocImg2;

  @NonNull
  public final ProgressBar westProgressBar;

  @NonNull
  public final RoundTextView westQueContainer;

  @NonNull
  public final TextView westQueNumber;

  @NonNull
  public final ImageView westQueNumberImg;

  @NonNull
  public final TextView westQueText;

  @NonNull
  public final TextView westQuestion;

  @NonNull
  public final RecyclerView westRecycler;

  @NonNull
  public final RoundTextView westTrueNumber;

  /**
   * Stores references only, with the arguments passed in field order. Adding a child means
   * updating the field list, this parameter list, the lookup in bind and the call that builds the
   * instance, all together.
   */
  private ComponentJourneyWestViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView westContainer, @NonNull ImageView westDocImg1,
      @NonNull ImageView westDocImg2, @NonNull ProgressBar westProgressBar,
      @NonNull RoundTextView westQueContainer, @NonNull TextView westQueNumber,
      @NonNull ImageView westQueNumberImg, @NonNull TextView westQueText,
      @NonNull TextView westQuestion, @NonNull RecyclerView westRecycler,
      @NonNull RoundTextView westTrueNumber) {
    this.rootView = rootView;
    this.westContainer = westContainer;
    this.westDocImg1 = westDocImg1;
    this.westDocImg2 = westDocImg2;
    this.westProgressBar = westProgressBar;
    this.westQueContainer = westQueContainer;
    this.westQueNumber = westQueNumber;
    this.westQueNumberImg = westQueNumberImg;
    this.westQueText = westQueText;
    this.westQuestion = westQuestion;
    this.westRecycler = westRecycler;
    this.westTrueNumber = westTrueNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentJourneyWestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent, if any, only shapes the root's layout params and the
   * caller adds the root later. With true the root is added here, so parent must then be non-null.
   */
  @NonNull
  public static ComponentJourneyWestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_journey_west_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentJourneyWestViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the thrown exception.
    int id;
    // Each lookup is followed by its own null test. For a layout missing both west_docImg2 and
    // west_recycler, only west_docImg2 is reported, because the block is left before west_recycler
    // is searched.
    missingId: {
      RoundTextView westContainer = rootView.findViewById(R.id.west_container);
      if (westContainer == null) {
        id = R.id.west_container;
        break missingId;
      }

      ImageView westDocImg1 = rootView.findViewById(R.id.west_docImg1);
      if (westDocImg1 == null) {
        id = R.id.west_docImg1;
        break missingId;
      }

      ImageView westDocImg2 = rootView.findViewById(R.id.west_docImg2);
      if (westDocImg2 == null) {
        id = R.id.west_docImg2;
        break missingId;
      }

      ProgressBar westProgressBar = rootView.findViewById(R.id.west_progressBar);
      if (westProgressBar == null) {
        id = R.id.west_progressBar;
        break missingId;
      }

      RoundTextView westQueContainer = rootView.findViewById(R.id.west_que_container);
      if (westQueContainer == null) {
        id = R.id.west_que_container;
        break missingId;
      }

      TextView westQueNumber = rootView.findViewById(R.id.west_que_number);
      if (westQueNumber == null) {
        id = R.id.west_que_number;
        break missingId;
      }

      ImageView westQueNumberImg = rootView.findViewById(R.id.west_que_number_img);
      if (westQueNumberImg == null) {
        id = R.id.west_que_number_img;
        break missingId;
      }

      TextView westQueText = rootView.findViewById(R.id.west_que_text);
      if (westQueText == null) {
        id = R.id.west_que_text;
        break missingId;
      }

      TextView westQuestion = rootView.findViewById(R.id.west_question);
      if (westQuestion == null) {
        id = R.id.west_question;
        break missingId;
      }

      // Only the reference is fetched; bind sets no adapter or layout manager on the RecyclerView.
      RecyclerView westRecycler = rootView.findViewById(R.id.west_recycler);
      if (westRecycler == null) {
        id = R.id.west_recycler;
        break missingId;
      }

      RoundTextView westTrueNumber = rootView.findViewById(R.id.west_true_number);
      if (westTrueNumber == null) {
        id = R.id.west_true_number;
        break missingId;
      }

      return new ComponentJourneyWestViewBinding((ConstraintLayout) rootView, westContainer,
          westDocImg1, westDocImg2, westProgressBar, westQueContainer, westQueNumber,
          westQueNumberImg, westQueText, westQuestion, westRecycler, westTrueNumber);
    }
    // Runs only after a break, so id holds the first missing child's id, which getResourceName
    // turns into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
