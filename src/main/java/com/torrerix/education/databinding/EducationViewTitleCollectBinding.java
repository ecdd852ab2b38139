/*
 * Wraps an inflated education_view_title_collect layout: a ConstraintLayout root plus a
 * RecyclerView and a ViewPager2, each found by id. Both inflate overloads end in bind, and bind is
 * the only way to build an instance because the constructor is private. bind can also be called on
 * its own for a tree that was inflated elsewhere. Once built, the fields never change and are
 * never null.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationViewTitleCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that an instance can only be created by bind, after every lookup has succeeded.
   */
  private EducationViewTitleCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewTitleCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewTitleCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. When attachToParent is true, parent must be non-null, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.education_view_title_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewTitleCollectBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing ends in an exception naming its id.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new EducationViewTitleCollectBinding((ConstraintLayout) rootView, recycler, viewPager
          );
    }
    // This line is reached only through a break, and id still holds the last id tried. For
    // example, if the viewpager is missing, the message names R.id.viewpager rather than recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
