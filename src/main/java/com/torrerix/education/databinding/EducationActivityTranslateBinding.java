/*
 * Declares a typed handle for the translate-exercise layout. It holds eleven view fields fixed at
 * construction, two bindable variables (a view and a TranslateViewModel) whose setters subclasses
 * implement, and static factories that inflate the layout or attach to a view that already exists.
 * The inflate and bind overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the overloads that take one. Those overloads hand the layout id to
 * ViewDataBinding, which builds the concrete binding. The getters only return the value last
 * stored by the matching setter.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrerix.component.view.RoundEditTextOld;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;
import com.torrerix.education.viewmodel.TranslateViewModel;

public abstract class EducationActivityTranslateBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView checkButton;

  @NonNull
  public final RoundTextView nextButton;

  @NonNull
  public final ImageView people;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView sentenceText;

  @NonNull
  public final View sentenceView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RoundEditTextOld translateInput;

  @NonNull
  public final ImageView translateBack;

  @NonNull
  public final ImageView translatePolygon;

  @NonNull
  public final View backgroundView;

  /**
   * Holds the last value given to setBoundView; it is null until set, and getBoundView returns it
   * as stored.
   */
  @Bindable
  public View mBoundView;

  /**
   * Holds the last view model given to setViewModel; it is null until set, and getViewModel
   * returns it as stored.
   */
  @Bindable
  public TranslateViewModel mViewModel;

  /**
   * Receives views already resolved from the inflated hierarchy in this fixed order and stores
   * them. _localFieldCount tells ViewDataBinding how many observer slots the subclass will
   * register.
   */
  public EducationActivityTranslateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView checkButton, RoundTextView nextButton, ImageView people,
      TextView resultText, TextView sentenceText, View sentenceView, TextView tipText,
      RoundEditTextOld translateInput, ImageView translateBack, ImageView translatePolygon,
      View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButton = checkButton;
    this.nextButton = nextButton;
    this.people = people;
    this.resultText = resultText;
    this.sentenceText = sentenceText;
    this.sentenceView = sentenceView;
    this.tipText = tipText;
    this.translateInput = translateInput;
    this.translateBack = translateBack;
    this.translatePolygon = translatePolygon;
    this.backgroundView = backgroundView;
  }

  public abstract void setBoundView(@Nullable View boundView);

  @Nullable
  public View getBoundView() {
    return mBoundView;
  }

  public abstract void setViewModel(@Nullable TranslateViewModel viewModel);

  @Nullable
  public TranslateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EducationActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so binding adapters supplied through DataBindingUtil
    // apply to this inflation too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EducationActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EducationActivityTranslateBinding>inflateInternal(inflater, R.layout.education_activity_translate, root, attachToRoot, component);
  }

  @NonNull
  public static EducationActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EducationActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EducationActivityTranslateBinding>inflateInternal(inflater, R.layout.education_activity_translate, null, false, component);
  }

  public static EducationActivityTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EducationActivityTranslateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view carries the education_activity_translate layout, since the lookup
    // is keyed on that layout id.
    return (EducationActivityTranslateBinding)bind(component, view, R.layout.education_activity_translate);
  }
}
