/*
 * Gives typed, non-null access to the fourteen views of the tool_dialog_account_books_add layout,
 * besides its ConstraintLayout root. The inflate overloads build the view tree and then call bind,
 * which can also be used alone on a tree inflated elsewhere. bind looks each id up in the order
 * the fields are declared. The first lookup that returns null ends the search and becomes a
 * NullPointerException carrying that id's resource name, so callers never receive a half-filled
 * holder. Fields are final and set once in the private constructor.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolDialogAccountBooksAddBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as ViewBinding requires. bind casts the given root to
   * ConstraintLayout, so another root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RoundCircleView cancelBg;

  @NonNull
  public final RoundTextView certain;

  @NonNull
  public final TextView classificationEt;

  @NonNull
  public final ImageView classificationIv;

  @NonNull
  public final TextView classificationTv;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView dateIv;

  @NonNull
  public final TextView limitNumber;

  @NonNull
  public final TextView timeEt;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView title;

  /**
   * The only field typed EditText: bind requests that type for R.id.title_et, while
   * classification_et and time_et are fetched as TextView.
   */
  @NonNull
  public final EditText titleEt;

  @NonNull
  public final TextView titleTv;

  private ToolDialogAccountBooksAddBinding(@NonNull ConstraintLayout root, @NonNull TextView cancel,
      @NonNull RoundCircleView cancelBg, @NonNull RoundTextView certain,
      @NonNull TextView classificationEt, @NonNull ImageView classificationIv,
      @NonNull TextView classificationTv, @NonNull ImageView close, @NonNull ImageView dateIv,
      @NonNull TextView limitNumber, @NonNull TextView timeEt, @NonNull TextView timeTv,
      @NonNull TextView title, @NonNull EditText titleEt, @NonNull TextView titleTv) {
    this.root = root;
    this.cancel = cancel;
    this.cancelBg = cancelBg;
    this.certain = certain;
    this.classificationEt = classificationEt;
    this.classificationIv = classificationIv;
    this.classificationTv = classificationTv;
    this.close = close;
    this.dateIv = dateIv;
    this.limitNumber = limitNumber;
    this.timeEt = timeEt;
    this.timeTv = timeTv;
    this.title = title;
    this.titleEt = titleEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument form with no parent and no attach. With no parent, LayoutInflater
   * does not apply the root element's layout_ attributes from the XML.
   */
  @NonNull
  public static ToolDialogAccountBooksAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater give the root matching layout params even though false is
   * passed. addView runs only when attachToParent is true, which therefore needs a non-null
   * parent.
   */
  @NonNull
  public static ToolDialogAccountBooksAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_dialog_account_books_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogAccountBooksAddBinding bind(@NonNull View rootView) {
    // Written before each lookup, so on a break it names the view that was missing. For example,
    // with both cancel_bg and title absent, cancel passes, cancel_bg breaks, and only cancel_bg is
    // reported.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_bg;
      RoundCircleView cancelBg = rootView.findViewById(id);
      if (cancelBg == null) {
        break missingId;
      }

      id = R.id.certain;
      RoundTextView certain = rootView.findViewById(id);
      if (certain == null) {
        break missingId;
      }

      id = R.id.classification_et;
      TextView classificationEt = rootView.findViewById(id);
      if (classificationEt == null) {
        break missingId;
      }

      id = R.id.classification_iv;
      ImageView classificationIv = rootView.findViewById(id);
      if (classificationIv == null) {
        break missingId;
      }

      // The lookup uses the id exactly as spelled, with an upper-case T, unlike the field name.
      // time_Tv and title_Tv below follow the same spelling, so renaming any of these ids means
      // changing its line here.
      id = R.id.classification_Tv;
      TextView classificationTv = rootView.findViewById(id);
      if (classificationTv == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.date_iv;
      ImageView dateIv = rootView.findViewById(id);
      if (dateIv == null) {
        break missingId;
      }

      id = R.id.limit_number;
      TextView limitNumber = rootView.findViewById(id);
      if (limitNumber == null) {
        break missingId;
      }

      id = R.id.time_et;
      TextView timeEt = rootView.findViewById(id);
      if (timeEt == null) {
        break missingId;
      }

      id = R.id.time_Tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = rootView.findViewById(id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.title_Tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ToolDialogAccountBooksAddBinding((ConstraintLayout) rootView, cancel, cancelBg,
          certain, classificationEt, classificationIv, classificationTv, close, dateIv, limitNumber,
          timeEt, timeTv, title, titleEt, titleTv);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // package:type/name form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
