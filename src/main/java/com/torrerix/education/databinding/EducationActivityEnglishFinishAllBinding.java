/*
 * Wraps the inflated finish-all layout so callers get its child views as typed final fields
 * instead of repeated lookups. Callers use inflate, which builds the view tree and hands it to
 * bind, or call bind directly on an existing tree. bind looks up each required id and stops at the
 * first one that is absent, throwing with that id's resource name. Otherwise it builds the holder,
 * whose getRoot returns the tree's top ConstraintLayout.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationActivityEnglishFinishAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView btnBack;

  /**
   * main is the root view itself, so it is the same object that getRoot returns rather than a
   * separately found child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView people;

  /**
   * Kept as a plain View: bind does no cast on it, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View view;

  private EducationActivityEnglishFinishAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundTextView btnBack, @NonNull ConstraintLayout main,
      @NonNull ImageView people, @NonNull View view) {
    this.rootView = rootView;
    this.back = back;
    this.btnBack = btnBack;
    this.main = main;
    this.people = people;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityEnglishFinishAllBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityEnglishFinishAllBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the root's layout params are generated for it.
    // Attaching is left to the next step, so attachToParent true needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.education_activity_english_finish_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityEnglishFinishAllBinding bind(@NonNull View rootView) {
    // id always holds the most recently looked-up id, so after a break it names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnBack;
      RoundTextView btnBack = (RoundTextView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, and the cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.people;
      ImageView people = (ImageView) rootView.findViewById(id);
      if (people == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new EducationActivityEnglishFinishAllBinding((ConstraintLayout) rootView, back, btnBack,
          main, people, view);
    }
    // Reached only through a break. For example, if back exists but btnBack does not, the message
    // ends with btnBack's resource name, and people and view are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
