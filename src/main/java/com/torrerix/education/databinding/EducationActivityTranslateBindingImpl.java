/*
 * Pushes view-model LiveData values into the translate views and tracks what has changed in a
 * bitmask. setViewModel and invalidateAll set high bits, while LiveData observers in six slots
 * report through onFieldChange and set one low bit per source. executeBindings snapshots and
 * clears the mask, then re-reads only the sources whose own bit or a whole-model bit is set. It
 * re-registers their observers and updates the matching views. The answered value drives both
 * button visibilities, color and feedback drive resultText, and sentence, done and hint fill their
 * own text views.
 */
package com.torrerix.education.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrerix.education.R;

import unnamed.BR;
import unnamed.CodecState;

public class EducationActivityTranslateBindingImpl extends EducationActivityTranslateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.translateBack, 6);
        sViewsWithIds.put(R.id.translatePoygon, 7);
        sViewsWithIds.put(R.id.people, 8);
        sViewsWithIds.put(R.id.sentenceView, 9);
        sViewsWithIds.put(R.id.translate, 10);
        sViewsWithIds.put(R.id.view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EducationActivityTranslateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-slot array: slot 0 is the root layout, slots 1 to
        // 5 come from binding tags, and slots 6 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EducationActivityTranslateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData observer slots, numbered 0 to 5 as in onFieldChange.
        // Each array slot is cast to the field type in the order the superclass constructor
        // expects.
        super(bindingComponent, root, 6
            , (com.torrerix.component.view.RoundTextView) bindings[4]
            , (com.torrerix.component.view.RoundTextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.torrerix.component.view.RoundEditTextOld) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[11]
            );
        // Clears the binding tags mapBindings used to find these views, which leaves their tag
        // free for other use.
        this.checkButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButton.setTag(null);
        this.resultText.setTag(null);
        this.sentenceText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // Forces a first full pass: invalidateAll replaces the all-ones initial mask with 0x100,
        // and every block in executeBindings tests that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every mask in executeBindings includes 0x100, so the next pass re-reads all six sources.
        // Assigning rather than OR-ing drops pending low bits, which that full pass covers anyway.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the views lag the data. The read happens under the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id: BR.boundView selects setBoundView and CodecState.STATE_FOUR
        // selects setViewModel. Any other id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.boundView == variableId) {
            setBoundView((android.view.View) variable);
        }
        else if (CodecState.STATE_FOUR == variableId) {
            setViewModel((com.torrerix.education.viewmodel.TranslateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoundView(@Nullable android.view.View BoundView) {
        // Stores the view only; no dirty bit, notification or rebind follows, and executeBindings
        // never reads mBoundView.
        this.mBoundView = BoundView;
    }

    @Override
    public void setViewModel(@Nullable com.torrerix.education.viewmodel.TranslateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every per-source mask, so the next pass calls all six getters on the
            // new model and moves each observer slot to the new LiveData. A null model leaves
            // every source null.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners of this binding's own property before the rebind is scheduled.
        notifyPropertyChanged(CodecState.STATE_FOUR);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration. Returning true
        // tells the base class to schedule a rebind, while an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onQuestionSentenceChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSetNextContentChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onSetNextVisibilityChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onResultTextColorChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onResultTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onTipTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onQuestionSentenceChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelQuestionSentence, int fieldId) {
        // Only fieldId BR._all marks bit 0x1. The next five handlers follow the same pattern and
        // mark 0x2, 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSetNextContentChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelSetNextContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSetNextVisibilityChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSetNextVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onResultTextColorChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelResultTvColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onResultTextChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelResultTv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipTextChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelTipTv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that lands while views are being updated
        // sets fresh bits and starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionSentence = null;
        com.torrerix.education.viewmodel.TranslateViewModel viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelColor = 0;
        java.lang.String setNextContent = null;
        int setNextVisibility = 0;
        int checkButtonVisibility = 0;
        java.lang.String resultText = null;
        java.lang.String tipText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAnswered = false;
        java.lang.String questionSentenceViewModelSentence = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelColor = null;
        java.lang.Integer viewModelColorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSentence = null;
        java.lang.String setNextContentViewModelDone = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDone = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFeedback = null;
        java.lang.String resultTextViewModelFeedback = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAnswered = null;
        java.lang.Boolean viewModelAnsweredGetValue = null;
        java.lang.String tipTextViewModelHint = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHint = null;

        // 0x1bf is the union of all source masks: the low bits 0x3f, the view-model bit 0x80 and
        // the invalidate bit 0x100. Example: a hint-only change gives 0x20, so only the 0x1a0
        // block runs and only tipText is set. After setViewModel, 0x80 makes all six blocks run.
        if ((dirtyFlags & 0x1bfL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sentence
                        viewModelSentence = viewModel.getSentence();
                    }
                    // Moves observer slot 0 onto the current sentence LiveData and drops any
                    // observer left on a previous model's LiveData. A null value leaves the slot
                    // with nothing observed.
                    updateLiveDataRegistration(0, viewModelSentence);


                    if (viewModelSentence != null) {
                        // read viewModel.sentence.getValue()
                        questionSentenceViewModelSentence = viewModelSentence.getValue();
                    }
                    // A null model or a null LiveData leaves questionSentence null, and that null
                    // is what reaches setText.
                    questionSentence = questionSentenceViewModelSentence;
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.done
                        viewModelDone = viewModel.getDone();
                    }
                    updateLiveDataRegistration(1, viewModelDone);


                    if (viewModelDone != null) {
                        // read viewModel.done.getValue()
                        setNextContentViewModelDone = viewModelDone.getValue();
                    }
                    setNextContent = setNextContentViewModelDone;
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.answered
                        viewModelAnswered = viewModel.getAnswered();
                    }
                    updateLiveDataRegistration(2, viewModelAnswered);


                    // safeUnbox turns a null Boolean into false, so an unset answered value shows
                    // checkButton and hides nextButton.
                    if (viewModelAnswered != null) {
                        // read viewModel.answered.getValue()
                        viewModelAnsweredGetValue = viewModelAnswered.getValue();
                    }
                    // read safeUnbox(viewModel.answered.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAnswered = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAnsweredGetValue);
                if((dirtyFlags & 0x184L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelAnswered) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read safeUnbox(viewModel.answered.getValue()) ? View.VISIBLE : View.INVISIBLE
                    setNextVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAnswered) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read safeUnbox(viewModel.answered.getValue()) ? View.INVISIBLE : View.VISIBLE
                    checkButtonVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAnswered) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.color
                        viewModelColor = viewModel.getColor();
                    }
                    updateLiveDataRegistration(3, viewModelColor);


                    // safeUnbox maps a missing color to 0, which setTextColor takes as a fully
                    // transparent color.
                    if (viewModelColor != null) {
                        // read viewModel.color.getValue()
                        viewModelColorGetValue = viewModelColor.getValue();
                    }
                    // read safeUnbox(viewModel.color.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelColorGetValue);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feedback
                        viewModelFeedback = viewModel.getFeedback();
                    }
                    updateLiveDataRegistration(4, viewModelFeedback);


                    if (viewModelFeedback != null) {
                        // read viewModel.feedback.getValue()
                        resultTextViewModelFeedback = viewModelFeedback.getValue();
                    }
                    resultText = resultTextViewModelFeedback;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
                    updateLiveDataRegistration(5, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.hint.getValue()
                        tipTextViewModelHint = viewModelHint.getValue();
                    }
                    tipText = tipTextViewModelHint;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x184L) != 0) {

            // Both visibilities come from the same answered value: true makes nextButton VISIBLE
            // and checkButton INVISIBLE, and false does the reverse. INVISIBLE keeps each button's
            // layout space.
            this.checkButton.setVisibility(checkButtonVisibility);
            this.nextButton.setVisibility(setNextVisibility);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // nextButton's label comes from done, separate from its visibility, so the two update
            // under different bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, setNextContent);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, resultText);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The color and the text of resultText use separate bits, so a color change alone
            // leaves the feedback text as it is.
            this.resultText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelColor);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sentenceText, questionSentence);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, tipText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sentence
        flag 1 (0x2L): viewModel.done
        flag 2 (0x4L): viewModel.answered
        flag 3 (0x8L): viewModel.color
        flag 4 (0x10L): viewModel.feedback
        flag 5 (0x20L): viewModel.hint
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
