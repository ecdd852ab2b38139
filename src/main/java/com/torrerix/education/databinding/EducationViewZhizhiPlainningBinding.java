/*
 * Binds the education_view_zhizhi_plainning layout, which holds thirteen named children:
 * RoundTextViews, plain TextViews, two ImageViews, a HorizontalProgressView and two RecyclerViews
 * under a ConstraintLayout root. inflate loads the layout and passes its root to bind. bind looks
 * the ids up one after another and passes all thirteen views, plus the root, to the private
 * constructor. The first id not found aborts binding with an exception that names it, so no
 * half-filled binding is ever returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.HorizontalProgressView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationViewZhizhiPlainningBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was searched for every child field below.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Each public field is the view with the id of the same name, found under the root by bind. Once
   * the object exists, all of them are non-null and final.
   */
  @NonNull
  public final RoundTextView add;

  @NonNull
  public final RoundTextView container1;

  @NonNull
  public final RoundTextView container2;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundTextView edit;

  @NonNull
  public final ImageView last;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView percent;

  @NonNull
  public final HorizontalProgressView progressView;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tip;

  /**
   * Arguments are matched by position only. Several share a type, such as four RoundTextViews,
   * five TextViews, two ImageViews and two RecyclerViews, so reordering the call in bind would
   * compile but put views in the wrong fields.
   */
  private EducationViewZhizhiPlainningBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView add, @NonNull RoundTextView container1,
      @NonNull RoundTextView container2, @NonNull TextView date, @NonNull RoundTextView edit,
      @NonNull ImageView last, @NonNull ImageView next, @NonNull TextView percent,
      @NonNull HorizontalProgressView progressView, @NonNull RecyclerView recycler1,
      @NonNull RecyclerView recycler2, @NonNull TextView text, @NonNull TextView tip) {
    this.rootLayout = rootView;
    this.add = add;
    this.container1 = container1;
    this.container2 = container2;
    this.date = date;
    this.edit = edit;
    this.last = last;
    this.next = next;
    this.percent = percent;
    this.progressView = progressView;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
    this.text = text;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationViewZhizhiPlainningBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root is left detached and without parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewZhizhiPlainningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, not the parent, and
    // bind searches the right view. The parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.education_view_zhizhi_plainning, parent, false);
    // Attaching is done by hand, after inflation. A true attachToParent with a null parent fails
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewZhizhiPlainningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The check order decides which id is named on failure. For example, if add, container1 and
      // container2 are found but date is not, id is left as R.id.date and the message names date.
      id = R.id.add;
      RoundTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.container1;
      RoundTextView container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      RoundTextView container2 = rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit;
      RoundTextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView last = rootView.findViewById(id);
      if (last == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.progressView;
      HorizontalProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler1;
      RecyclerView recycler1 = rootView.findViewById(id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.recycler2;
      RecyclerView recycler2 = rootView.findViewById(id);
      if (recycler2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all thirteen lookups have succeeded.
      return new EducationViewZhizhiPlainningBinding((ConstraintLayout) rootView, add, container1,
          container2, date, edit, last, next, percent, progressView, recycler1, recycler2, text,
          tip);
    }
    // Reached only through a break. getResourceName turns the stored integer id into its
    // package:type/entry name, and the thrown message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
