/*
 * Keeps the cloze-question screen's views in step with a ClozaQuestionViewModel by observing six
 * LiveData values and writing their current values into text, text color and visibility.
 * setViewModel, invalidateAll and the per-LiveData change handlers only OR bits into mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the object lock,
 * re-reads only the LiveData whose bits are set, re-registers their observers in slots 0 to 5, and
 * then writes the affected views. The slot passed to updateLiveDataRegistration is the
 * localFieldId that onFieldChange later receives, so the two must stay matched.
 */
package com.torrerix.education.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrerix.education.R;

import unnamed.BR;

/**
 * Adds the root layout, the dirty-bit state and the rules that map each bit to the views it
 * refreshes; the other view references are handed to the superclass constructor.
 */
public class EducationActivityClozeQuestionBindingImpl extends EducationActivityClozeQuestionBinding  {

    /**
     * Null because this layout has no included layouts, so mapBindings fills only the tagged views
     * and the ids listed below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into slots 6 to 12 of the bindings array; slots 0 to 5 hold the
        // root and the five tagged views whose tags the constructor clears. Moving a slot here
        // means changing the matching bindings[...] cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clozeBack, 6);
        sViewsWithIds.put(R.id.clozePoygon, 7);
        sViewsWithIds.put(R.id.sentenceView, 8);
        sViewsWithIds.put(R.id.people, 9);
        sViewsWithIds.put(R.id.svContainer, 10);
        sViewsWithIds.put(R.id.optionsContainer, 11);
        sViewsWithIds.put(R.id.view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EducationActivityClozeQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each mapped view from 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EducationActivityClozeQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching localFieldId 0 to 5 in
        // onFieldChange and the registration slots used in executeBindings.
        super(bindingComponent, root, 6
            , (com.torrerix.component.view.RoundTextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.torrerix.component.view.RoundTextView) bindings[5]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            );
        // mapBindings has already located these views by their layout tags, so the tags are
        // cleared now that the views are held directly.
        this.checkButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextBtn.setTag(null);
        this.result.setTag(null);
        this.sentenceTextView.setTag(null);
        this.tip.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass reads every value and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the flags rather than ORing into them. Bit 0x100 alone
                // passes every mask tested in executeBindings (0x1bf, 0x181, 0x182, 0x184, 0x188,
                // 0x190, 0x1a0), so the next pass refreshes all views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a change handler since the last pass, means at
            // least one view is stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than boundView and viewModel, which tells the caller this
        // layout has no such variable. A value of the wrong type fails with ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BR.boundView == variableId) {
            setBoundView((android.view.View) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.torrerix.education.viewmodel.ClozaQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoundView(@Nullable android.view.View BoundView) {
        this.mBoundView = BoundView;
    }

    @Override
    public void setViewModel(@Nullable com.torrerix.education.viewmodel.ClozaQuestionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every per-value mask, so a new view model, or null, makes the
            // next pass re-read all six LiveData and move their observers to the new instances.
            mDirtyFlags |= 0x80L;
        }
        // notifyPropertyChanged tells observers of this binding that viewModel changed;
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 displaySentence, 1
        // clearEvent, 2 answerRevealed, 3 feedbackColor, 4 feedbackText, 5 explanation. Returning
        // true makes the binding request a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionSentence((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSetNextContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSetNextVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeResultTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeResultText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTipText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionSentence(androidx.lifecycle.LiveData<java.lang.String> ViewModelQuestionSentence, int fieldId) {
        // A LiveData change is reported as BR._all. Any other field id leaves the flags alone and
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 reaches only mask 0x181, which refreshes sentenceTextView's text and
                    // nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSetNextContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelSetNextContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 reaches only mask 0x182, which refreshes nextBtn's text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSetNextVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSetNextVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 reaches only mask 0x184, which recomputes both button visibilities.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelResultTvColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 reaches only mask 0x188, which resets result's text color.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultText(androidx.lifecycle.LiveData<java.lang.String> ViewModelResultTv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 reaches only mask 0x190, which resets result's text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTipTv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 reaches only mask 0x1a0, which resets tip's text.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits for the next pass instead of being wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelClearEventGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelExplanation = null;
        int viewModelAnswerRevealedViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFeedbackText = null;
        java.lang.String viewModelDisplaySentenceGetValue = null;
        java.lang.Integer viewModelFeedbackColorGetValue = null;
        java.lang.Boolean viewModelAnswerRevealedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelFeedbackColor = null;
        // The field is read once, so the whole pass uses a single view model; a later setViewModel
        // call sets bits for another pass.
        com.torrerix.education.viewmodel.ClozaQuestionViewModel viewModel = mViewModel;
        int viewModelAnswerRevealedViewINVISIBLEViewVISIBLE = 0;
        java.lang.String viewModelFeedbackTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelClearEvent = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAnswerRevealedGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelFeedbackColorGetValue = 0;
        java.lang.String viewModelExplanationGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDisplaySentence = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAnswerRevealed = null;

        // 0x1bf covers bits 0 to 5, 7 and 8. When none of them is set, no LiveData is touched and
        // every view write below is skipped, since each write mask lies inside this one.
        if ((dirtyFlags & 0x1bfL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    // With a null view model the LiveData stays null, so the registration below
                    // drops any earlier observer in slot 0 and the sentence text is set to null.
                    if (viewModel != null) {
                        // read viewModel.displaySentence
                        viewModelDisplaySentence = viewModel.getDisplaySentence();
                    }
                    // Registering in slot 0 routes later changes of this LiveData to onFieldChange
                    // with localFieldId 0. Registering a different instance in the same slot
                    // replaces the old observer.
                    updateLiveDataRegistration(0, viewModelDisplaySentence);


                    if (viewModelDisplaySentence != null) {
                        // read viewModel.displaySentence.getValue()
                        viewModelDisplaySentenceGetValue = viewModelDisplaySentence.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clearEvent
                        viewModelClearEvent = viewModel.getClearEvent();
                    }
                    // Slot 1 holds clearEvent, whose value becomes nextBtn's text further down.
                    updateLiveDataRegistration(1, viewModelClearEvent);


                    if (viewModelClearEvent != null) {
                        // read viewModel.clearEvent.getValue()
                        viewModelClearEventGetValue = viewModelClearEvent.getValue();
                    }
            }
            // Example: answerRevealed holding true gives checkButton INVISIBLE and nextBtn
            // VISIBLE. False, a null value or a null view model all unbox to false, which gives
            // checkButton VISIBLE and nextBtn INVISIBLE. INVISIBLE keeps each button's layout
            // space.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.answerRevealed
                        viewModelAnswerRevealed = viewModel.getAnswerRevealed();
                    }
                    updateLiveDataRegistration(2, viewModelAnswerRevealed);


                    if (viewModelAnswerRevealed != null) {
                        // read viewModel.answerRevealed.getValue()
                        viewModelAnswerRevealedGetValue = viewModelAnswerRevealed.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.answerRevealed.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAnswerRevealedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAnswerRevealedGetValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelAnswerRevealedGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.answerRevealed.getValue() ? View.VISIBLE : View.INVISIBLE
                    viewModelAnswerRevealedViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAnswerRevealedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.answerRevealed.getValue() ? View.INVISIBLE : View.VISIBLE
                    viewModelAnswerRevealedViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAnswerRevealedGetValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    // A null Integer or a null view model unboxes to 0, which as a color int is
                    // fully transparent, so the result text is then drawn transparent.
                    if (viewModel != null) {
                        // read viewModel.feedbackColor
                        viewModelFeedbackColor = viewModel.getFeedbackColor();
                    }
                    updateLiveDataRegistration(3, viewModelFeedbackColor);


                    if (viewModelFeedbackColor != null) {
                        // read viewModel.feedbackColor.getValue()
                        viewModelFeedbackColorGetValue = viewModelFeedbackColor.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.feedbackColor.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFeedbackColorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeedbackColorGetValue);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    // Slot 4 feeds result's text. It shares that view with slot 3's color but
                    // keeps its own bit, so a text change leaves the color untouched.
                    if (viewModel != null) {
                        // read viewModel.feedbackText
                        viewModelFeedbackText = viewModel.getFeedbackText();
                    }
                    updateLiveDataRegistration(4, viewModelFeedbackText);


                    if (viewModelFeedbackText != null) {
                        // read viewModel.feedbackText.getValue()
                        viewModelFeedbackTextGetValue = viewModelFeedbackText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    // Slot 5's value is written into the tip view.
                    if (viewModel != null) {
                        // read viewModel.explanation
                        viewModelExplanation = viewModel.getExplanation();
                    }
                    updateLiveDataRegistration(5, viewModelExplanation);


                    if (viewModelExplanation != null) {
                        // read viewModel.explanation.getValue()
                        viewModelExplanationGetValue = viewModelExplanation.getValue();
                    }
            }
        }
        // All view writes come after all reads, and each uses the same mask as the read that
        // produced its value. A view is therefore written only when its source LiveData or the
        // view model changed, or after invalidateAll.
        if ((dirtyFlags & 0x184L) != 0) {

            this.checkButton.setVisibility(viewModelAnswerRevealedViewINVISIBLEViewVISIBLE);
            this.nextBtn.setVisibility(viewModelAnswerRevealedViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text matches the current
            // text, so a repeated pass with unchanged text does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextBtn, viewModelClearEventGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.result, viewModelFeedbackTextGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.result.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelFeedbackColorGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sentenceTextView, viewModelDisplaySentenceGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip, viewModelExplanationGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displaySentence
        flag 1 (0x2L): viewModel.clearEvent
        flag 2 (0x4L): viewModel.answerRevealed
        flag 3 (0x8L): viewModel.feedbackColor
        flag 4 (0x10L): viewModel.feedbackText
        flag 5 (0x20L): viewModel.explanation
        flag 6 (0x40L): boundView
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
