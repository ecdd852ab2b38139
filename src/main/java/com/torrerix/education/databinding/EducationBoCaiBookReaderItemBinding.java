/*
 * Binds the education_bo_cai_book_reader_item layout, whose root is a RoundConstraintLayout, to a
 * date text, an icon and a title. Both inflate overloads end in bind. bind checks the three child
 * ids in order and either returns the binding or throws NullPointerException naming the first
 * missing id.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationBoCaiBookReaderItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Not a child view: bind assigns the root itself here, so background and getRoot() return the
   * same object.
   */
  @NonNull
  public final RoundConstraintLayout background;

  @NonNull
  public final TextView wrongDate;

  @NonNull
  public final ImageView wrongIcon;

  @NonNull
  public final TextView wrongTitle;

  private EducationBoCaiBookReaderItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout background, @NonNull TextView wrongDate,
      @NonNull ImageView wrongIcon, @NonNull TextView wrongTitle) {
    this.rootView = rootView;
    this.background = background;
    this.wrongDate = wrongDate;
    this.wrongIcon = wrongIcon;
    this.wrongTitle = wrongTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationBoCaiBookReaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationBoCaiBookReaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so layout params are generated, but attached only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.education_bo_cai_book_reader_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationBoCaiBookReaderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The root needs no lookup and cannot be missing, so it is cast before the id checks. A root
      // of another type throws ClassCastException here rather than the NullPointerException below.
      RoundConstraintLayout background = (RoundConstraintLayout) rootView;
      id = R.id.itemWrong_date;
      TextView wrongDate = (TextView) rootView.findViewById(id);
      if (wrongDate == null) {
        break missingId;
      }

      id = R.id.itemWrong_iv;
      ImageView wrongIcon = (ImageView) rootView.findViewById(id);
      if (wrongIcon == null) {
        break missingId;
      }

      id = R.id.itemWrong_title;
      TextView wrongTitle = (TextView) rootView.findViewById(id);
      if (wrongTitle == null) {
        break missingId;
      }

      return new EducationBoCaiBookReaderItemBinding((RoundConstraintLayout) rootView, background,
          wrongDate, wrongIcon, wrongTitle);
    }
    // id is left at the failing lookup, for example R.id.itemWrong_iv when the icon is absent, and
    // its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
            .concat(missingId));
  }
}
