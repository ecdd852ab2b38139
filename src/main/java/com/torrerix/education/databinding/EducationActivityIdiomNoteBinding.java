/*
 * Binds the idiom note screen's layout to typed fields covering a toolbar, three rounded edit
 * fields with their labels and marker images, and three rounded text buttons. Callers get an
 * instance from inflate, which inflates the layout and then calls bind, or by calling bind on an
 * existing root. bind looks up fifteen ids in a fixed order. It throws on the first missing one;
 * otherwise it passes them all to the private constructor that fills the final fields. Several
 * field names differ from their ids, so a renamed id in the layout must be matched in bind.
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

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationActivityIdiomNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.addIdiomMean, not under an id matching the field name.
   */
  @NonNull
  public final TextView addIdiomMeanText;

  /**
   * Found under R.id.addSure. It is a separate view from editSure, and each has its own id that
   * bind requires.
   */
  @NonNull
  public final RoundTextView addSureButton;

  @NonNull
  public final TextView addTitleText;

  @NonNull
  public final ImageView backImage;

  /**
   * dateDotImage, remarkDotImage and titleDotImage come from the ids dateDot, remarkDot and
   * titleDot.
   */
  @NonNull
  public final ImageView dateDotImage;

  /**
   * edMean, edRemark and edTitle keep their id names exactly. Their declared type is
   * RoundEditText, so a plain EditText under these ids would fail the cast in bind.
   */
  @NonNull
  public final RoundEditText edMean;

  @NonNull
  public final RoundEditText edRemark;

  @NonNull
  public final RoundEditText edTitle;

  @NonNull
  public final RoundTextView editSure;

  @NonNull
  public final ImageView remarkDotImage;

  /**
   * Found under R.id.remarkTv.
   */
  @NonNull
  public final TextView remarkText;

  @NonNull
  public final ImageView titleDotImage;

  /**
   * Found under R.id.toolbar, and its title text comes from R.id.toolbarTitle. Here the toolbar is
   * typed as a ConstraintLayout, so the layout must use that class or a subclass of it under this
   * id.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final TextView toolbarTitleText;

  @NonNull
  public final RoundTextView tvDelete;

  /**
   * Private, so only bind can create an instance, after every argument has passed its null check.
   */
  private EducationActivityIdiomNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addIdiomMeanText, @NonNull RoundTextView addSureButton,
      @NonNull TextView addTitleText, @NonNull ImageView backImage,
      @NonNull ImageView dateDotImage, @NonNull RoundEditText edMean,
      @NonNull RoundEditText edRemark, @NonNull RoundEditText edTitle,
      @NonNull RoundTextView editSure, @NonNull ImageView remarkDotImage,
      @NonNull TextView remarkText, @NonNull ImageView titleDotImage,
      @NonNull ConstraintLayout toolbarLayout, @NonNull TextView toolbarTitleText,
      @NonNull RoundTextView tvDelete) {
    this.rootView = rootView;
    this.addIdiomMeanText = addIdiomMeanText;
    this.addSureButton = addSureButton;
    this.addTitleText = addTitleText;
    this.backImage = backImage;
    this.dateDotImage = dateDotImage;
    this.edMean = edMean;
    this.edRemark = edRemark;
    this.edTitle = edTitle;
    this.editSure = editSure;
    this.remarkDotImage = remarkDotImage;
    this.remarkText = remarkText;
    this.titleDotImage = titleDotImage;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitleText = toolbarTitleText;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityIdiomNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityIdiomNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only shapes the layout params, and attaching is left
    // to the addView call below.
    View root = inflater.inflate(R.layout.education_activity_idiom_note, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The root is added before bind
      // runs, so it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityIdiomNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each null lookup breaks out of this labeled block, and success returns from inside it. The
    // code after the block is therefore reached only on failure.
    missingId: {
      id = R.id.addIdiomMean;
      TextView addIdiomMeanText = (TextView) rootView.findViewById(id);
      if (addIdiomMeanText == null) {
        break missingId;
      }

      id = R.id.addSure;
      RoundTextView addSureButton = (RoundTextView) rootView.findViewById(id);
      if (addSureButton == null) {
        break missingId;
      }

      id = R.id.addTitle;
      TextView addTitleText = (TextView) rootView.findViewById(id);
      if (addTitleText == null) {
        break missingId;
      }

      // back is looked up after addTitle, so if both are missing the error names addTitle.
      id = R.id.back;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.dateDot;
      ImageView dateDotImage = (ImageView) rootView.findViewById(id);
      if (dateDotImage == null) {
        break missingId;
      }

      id = R.id.edMean;
      RoundEditText edMean = (RoundEditText) rootView.findViewById(id);
      if (edMean == null) {
        break missingId;
      }

      id = R.id.edRemark;
      RoundEditText edRemark = (RoundEditText) rootView.findViewById(id);
      if (edRemark == null) {
        break missingId;
      }

      id = R.id.edTitle;
      RoundEditText edTitle = (RoundEditText) rootView.findViewById(id);
      if (edTitle == null) {
        break missingId;
      }

      id = R.id.editSure;
      RoundTextView editSure = (RoundTextView) rootView.findViewById(id);
      if (editSure == null) {
        break missingId;
      }

      id = R.id.remarkDot;
      ImageView remarkDotImage = (ImageView) rootView.findViewById(id);
      if (remarkDotImage == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkText = (TextView) rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.titleDot;
      ImageView titleDotImage = (ImageView) rootView.findViewById(id);
      if (titleDotImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbarLayout = (ConstraintLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitleText = (TextView) rootView.findViewById(id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      RoundTextView tvDelete = (RoundTextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all fifteen children are
      // found.
      return new EducationActivityIdiomNoteBinding((ConstraintLayout) rootView, addIdiomMeanText,
          addSureButton, addTitleText, backImage, dateDotImage, edMean, edRemark, edTitle, editSure,
          remarkDotImage, remarkText, titleDotImage, toolbarLayout, toolbarTitleText, tvDelete);
    }
    // id still holds the first id whose lookup returned null. For a missing tvDelete, the resolved
    // name ends in id/tvDelete.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringCrypto.decode result followed by the resolved name, thrown as a
    // NullPointerException.
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
