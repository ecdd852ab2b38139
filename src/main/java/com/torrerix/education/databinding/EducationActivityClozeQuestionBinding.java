/*
 * Declares the abstract data-binding class for the cloze question screen, holding its twelve views
 * as final fields and two @Bindable variables, a ClozaQuestionViewModel and a View. Every inflate
 * and bind overload passes the layout ID to ViewDataBinding's inflateInternal or bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The setters for both variables
 * are abstract and left to a subclass, while the getters read the stored fields directly.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;
import com.torrerix.education.viewmodel.ClozaQuestionViewModel;

public abstract class EducationActivityClozeQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView checkButton;

  @NonNull
  public final ImageView clozeBack;

  @NonNull
  public final ImageView clozePoygon;

  @NonNull
  public final RoundTextView nextBtn;

  @NonNull
  public final FlexboxLayout optionsContainer;

  @NonNull
  public final ImageView people;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView sentenceTextView;

  @NonNull
  public final View sentenceView;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TextView tip;

  @NonNull
  public final View view;

  @Bindable
  public ClozaQuestionViewModel mViewModel;

  @Bindable
  public View mBoundView;

  /**
   * Unlike the ViewBinding classes, this constructor checks nothing; each field takes whatever
   * reference it is given. _localFieldCount is passed through to ViewDataBinding.
   */
  public EducationActivityClozeQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView checkButton, ImageView clozeBack, ImageView clozePoygon,
      RoundTextView nextBtn, FlexboxLayout optionsContainer, ImageView people, TextView result,
      TextView sentenceTextView, View sentenceView, ScrollView svContainer, TextView tip, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButton = checkButton;
    this.clozeBack = clozeBack;
    this.clozePoygon = clozePoygon;
    this.nextBtn = nextBtn;
    this.optionsContainer = optionsContainer;
    this.people = people;
    this.result = result;
    this.sentenceTextView = sentenceTextView;
    this.sentenceView = sentenceView;
    this.svContainer = svContainer;
    this.tip = tip;
    this.view = view;
  }

  /**
   * Abstract, so the base class defines no storage or change notification for the view model here.
   */
  public abstract void setViewModel(@Nullable ClozaQuestionViewModel viewModel);

  @Nullable
  public ClozaQuestionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setBoundView(@Nullable View boundView);

  @Nullable
  public View getBoundView() {
    return mBoundView;
  }

  @NonNull
  public static EducationActivityClozeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EducationActivityClozeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EducationActivityClozeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and creation of the binding are delegated to ViewDataBinding.inflateInternal with
    // this layout's ID. The result is typed by the explicit type argument rather than by a cast.
    return ViewDataBinding.<EducationActivityClozeQuestionBinding>inflateInternal(inflater, R.layout.education_activity_cloze_question, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EducationActivityClozeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EducationActivityClozeQuestionBinding>inflateInternal(inflater, R.layout.education_activity_cloze_question, null, false, component);
  }

  public static EducationActivityClozeQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EducationActivityClozeQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding.bind result is cast to this type, so it must come from this layout's
    // binding class.
    return (EducationActivityClozeQuestionBinding)bind(component, view, R.layout.education_activity_cloze_question);
  }
}
