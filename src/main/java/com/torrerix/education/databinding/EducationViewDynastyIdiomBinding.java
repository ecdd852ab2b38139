/*
 * Binds the fourteen child views of the education_view_dynasty_idiom layout: a container, an
 * image, a RecyclerView, a ScrollView, seven RoundTextViews, two TextViews and a plain View. The
 * inflate overloads inflate the layout and hand the root to bind. bind looks up the ids in
 * declaration order and either builds the binding through the private constructor or throws,
 * naming the first id not found. Every field is final and set once.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationViewDynastyIdiomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout idiomContainer;

  @NonNull
  public final RoundImageView dynastyImage;

  @NonNull
  public final RecyclerView idiomList;

  @NonNull
  public final ScrollView dynastyScroll;

  /**
   * The seven RoundTextView fields map one to one onto ids tv1 to tv7. The numbering follows the
   * ids, not any position in the layout shown here.
   */
  @NonNull
  public final RoundTextView dynastyText1;

  @NonNull
  public final RoundTextView dynastyText2;

  @NonNull
  public final RoundTextView dynastyText3;

  @NonNull
  public final RoundTextView dynastyText4;

  @NonNull
  public final RoundTextView dynastyText5;

  @NonNull
  public final RoundTextView dynastyText6;

  @NonNull
  public final RoundTextView dynastyText7;

  @NonNull
  public final TextView introduceText;

  @NonNull
  public final TextView timeText;

  /**
   * Holds the view with id view. Because it is typed as plain View, any view class under that id
   * satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private EducationViewDynastyIdiomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout idiomContainer, @NonNull RoundImageView ivDynasty,
      @NonNull RecyclerView rvIdiom, @NonNull ScrollView scDynasty, @NonNull RoundTextView tv1,
      @NonNull RoundTextView tv2, @NonNull RoundTextView tv3, @NonNull RoundTextView tv4,
      @NonNull RoundTextView tv5, @NonNull RoundTextView tv6, @NonNull RoundTextView tv7,
      @NonNull TextView tvIntroduce, @NonNull TextView tvTime, @NonNull View view) {
    this.rootView = rootView;
    this.idiomContainer = idiomContainer;
    this.dynastyImage = ivDynasty;
    // Taken from id rvIdiom; bind only confirms that the view exists and has this type. No adapter
    // or layout manager is set here.
    this.idiomList = rvIdiom;
    this.dynastyScroll = scDynasty;
    this.dynastyText1 = tv1;
    this.dynastyText2 = tv2;
    this.dynastyText3 = tv3;
    this.dynastyText4 = tv4;
    this.dynastyText5 = tv5;
    this.dynastyText6 = tv6;
    this.dynastyText7 = tv7;
    this.introduceText = tvIntroduce;
    this.timeText = tvTime;
    this.divider = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewDynastyIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewDynastyIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root comes back for bind. A non-null parent still
    // lends its layout params, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.education_view_dynasty_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewDynastyIdiomBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.idiomContainer;
      // The declared type casts the lookup result, so an id bound to a different view class throws
      // ClassCastException instead of taking the missing-id exit.
      RoundConstraintLayout idiomContainer = rootView.findViewById(id);
      if (idiomContainer == null) {
        break missingId;
      }

      id = R.id.ivDynasty;
      RoundImageView ivDynasty = rootView.findViewById(id);
      if (ivDynasty == null) {
        break missingId;
      }

      id = R.id.rvIdiom;
      RecyclerView rvIdiom = rootView.findViewById(id);
      if (rvIdiom == null) {
        break missingId;
      }

      id = R.id.scDynasty;
      ScrollView scDynasty = rootView.findViewById(id);
      if (scDynasty == null) {
        break missingId;
      }

      // The seven lookups from tv1 to tv7 run in numeric order, so if several are absent the
      // lowest-numbered one is reported.
      id = R.id.tv1;
      RoundTextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      RoundTextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      RoundTextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      RoundTextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      RoundTextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      RoundTextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      RoundTextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view;
      // Any View matches here, so only absence of the id, not its class, can stop the binding at
      // this step.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // All fourteen views were found; the root must still be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new EducationViewDynastyIdiomBinding((ConstraintLayout) rootView, idiomContainer,
          ivDynasty, rvIdiom, scDynasty, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tvIntroduce, tvTime,
          view);
    }
    // id holds the first id in lookup order that was absent. For example, with tv1 to tv3 present
    // and tv4 missing, the message ends with tv4's resource name.
    String missingId = StringCrypto.encrypt("")
        .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
