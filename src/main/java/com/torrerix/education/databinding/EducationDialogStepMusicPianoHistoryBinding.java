/*
 * Binds education_dialog_step_music_piano_history, exposing its root ConstraintLayout, an
 * ImageView, a RoundTextView, a RecyclerView and a TextView as final fields. Creation flows from
 * inflate to bind to the private constructor. bind returns only after all four ids resolve, so
 * callers may use every field without null checks.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

/**
 * education_dialog_step_music_piano_history 布局的bind
 */
public final class EducationDialogStepMusicPianoHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * textView88 is stored as titleText and recycler as recyclerView. The constructor only keeps the
   * references and does no lookups of its own.
   */
  private EducationDialogStepMusicPianoHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundTextView container, @NonNull RecyclerView recycler,
      @NonNull TextView textView88) {
    this.rootView = rootView;
    this.backButton = back;
    this.container = container;
    this.recyclerView = recycler;
    this.titleText = textView88;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogStepMusicPianoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogStepMusicPianoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root's layout params are built for it. attachToRoot stays false so
    // the returned view is the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.education_dialog_step_music_piano_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogStepMusicPianoHistoryBinding bind(@NonNull View rootView) {
    // 任一子视图缺失时跳出，并报告缺失视图的 id
    int id;
    // Each failed lookup jumps past the return to the code after this block. For example, with
    // back, container and recycler found but textView88 absent, id is R.id.textView88 when the
    // exception is built.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView88;
      TextView textView88 = rootView.findViewById(id);
      if (textView88 == null) {
        break missingId;
      }

      return new EducationDialogStepMusicPianoHistoryBinding((ConstraintLayout) rootView, back,
          container, recycler, textView88);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
