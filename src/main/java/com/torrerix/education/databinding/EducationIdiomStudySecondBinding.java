/*
 * Binds the views of education_idiom_study_second, a layout rooted in a ConstraintLayout, to typed
 * final fields. Inflate creates the view tree and passes its root to bind. Bind resolves each
 * required child in the order written, casts it to its declared widget type and hands the set to
 * the private constructor; getRoot returns the root afterwards. Field names follow the ids except
 * for background (R.id.bg), endTime (R.id.end_time) and image (R.id.imageView22). If any child is
 * absent, bind throws a NullPointerException naming that child's resource.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

/**
 * Objects are built only by bind, so each public field holds a view that was present when binding
 * ran.
 */
public final class EducationIdiomStudySecondBinding implements ViewBinding {
  /**
   * This is the layout's top view; bind casts it to ConstraintLayout only when constructing the
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundConstraintLayout background;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView everyday;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progress;

  /**
   * Here radom, study and textView48 are typed RoundTextView; the layout must declare them with
   * that type, or bind fails with ClassCastException.
   */
  @NonNull
  public final RoundTextView radom;

  @NonNull
  public final RoundConstraintLayout roundConstraintLayout3;

  @NonNull
  public final RoundConstraintLayout roundConstraintLayout5;

  @NonNull
  public final TextView size;

  @NonNull
  public final RoundTextView study;

  @NonNull
  public final TextView target;

  @NonNull
  public final RoundTextView textView48;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView theme;

  private EducationIdiomStudySecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundConstraintLayout background,
      @NonNull TextView change, @NonNull TextView endTime, @NonNull TextView everyday,
      @NonNull ImageView image, @NonNull ProgressBar progress, @NonNull RoundTextView radom,
      @NonNull RoundConstraintLayout roundConstraintLayout3,
      @NonNull RoundConstraintLayout roundConstraintLayout5, @NonNull TextView size,
      @NonNull RoundTextView study, @NonNull TextView target, @NonNull RoundTextView textView48,
      @NonNull TextView textView49, @NonNull TextView theme) {
    // The constructor only stores references; their non-null state was established by bind.
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.change = change;
    this.endTime = endTime;
    this.everyday = everyday;
    this.image = image;
    this.progress = progress;
    this.radom = radom;
    this.roundConstraintLayout3 = roundConstraintLayout3;
    this.roundConstraintLayout5 = roundConstraintLayout5;
    this.size = size;
    this.study = study;
    this.target = target;
    this.textView48 = textView48;
    this.textView49 = textView49;
    this.theme = theme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the view that was passed to bind, which is the inflated layout's own root.
    return rootView;
  }

  @NonNull
  public static EducationIdiomStudySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and stays detached, so the caller must add it somewhere
    // and provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationIdiomStudySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns this layout's root, and the inflater
    // still uses parent to build the root's layout params before bind works on that root.
    View root = inflater.inflate(R.layout.education_idiom_study_second, parent, false);
    // Passing true for attachToParent with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationIdiomStudySecondBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    // Each step records its id before looking it up, and the first absent view ends the block. For
    // example, if back, bg and change are found but end_time is not, the error names end_time.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg;
      RoundConstraintLayout background = (RoundConstraintLayout) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.change;
      TextView change = (TextView) rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.end_time;
      // The endTime field is read from the id end_time.
      TextView endTime = (TextView) rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.everyday;
      TextView everyday = (TextView) rootView.findViewById(id);
      if (everyday == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radom;
      RoundTextView radom = (RoundTextView) rootView.findViewById(id);
      if (radom == null) {
        break missingId;
      }

      id = R.id.roundConstraintLayout3;
      RoundConstraintLayout roundConstraintLayout3 =
          (RoundConstraintLayout) rootView.findViewById(id);
      if (roundConstraintLayout3 == null) {
        break missingId;
      }

      id = R.id.roundConstraintLayout5;
      RoundConstraintLayout roundConstraintLayout5 =
          (RoundConstraintLayout) rootView.findViewById(id);
      if (roundConstraintLayout5 == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = (TextView) rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.study;
      RoundTextView study = (RoundTextView) rootView.findViewById(id);
      if (study == null) {
        break missingId;
      }

      id = R.id.target;
      TextView target = (TextView) rootView.findViewById(id);
      if (target == null) {
        break missingId;
      }

      id = R.id.textView48;
      RoundTextView textView48 = (RoundTextView) rootView.findViewById(id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = (TextView) rootView.findViewById(id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.theme;
      TextView theme = (TextView) rootView.findViewById(id);
      if (theme == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child lookup has succeeded.
      return new EducationIdiomStudySecondBinding((ConstraintLayout) rootView, back, background,
          change, endTime, everyday, image, progress, radom, roundConstraintLayout3,
          roundConstraintLayout5, size, study, target, textView48, textView49, theme);
    }
    // This is reached only through a break; the last stored id is turned into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with that resource name, and no partly bound object escapes.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
