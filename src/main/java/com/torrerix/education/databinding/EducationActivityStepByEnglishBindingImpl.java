/*
 * Concrete binding that keeps the step-by-English views in step with seven LiveData values exposed
 * by the view model. Observer callbacks set one dirty bit per LiveData, setViewModel sets 0x80 and
 * invalidateAll sets 0x200. executeBindings takes and clears these bits under the object lock and
 * re-reads only the LiveData whose masks match. It re-registers them under local field ids 0 to 6,
 * then writes texts, a text color and a visibility into the views. The constructor maps views into
 * a thirteen-slot array and ends with invalidateAll, so the first pass sets everything.
 */
package com.torrerix.education.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;
import com.torrerix.education.viewmodel.StepByEnglishViewModel;

import unnamed.BR;

public class EducationActivityStepByEnglishBindingImpl extends EducationActivityStepByEnglishBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Views without binding expressions are found by id. Each value is the slot the view takes in
     * the array from mapBindings: slots 6 to 12, after the root at 0 and the five expression-bound
     * views at 1 to 5.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.stepByBack, 6);
        viewIdMap.put(R.id.stepByPoygon, 7);
        viewIdMap.put(R.id.sentenceView, 8);
        viewIdMap.put(R.id.people, 9);
        viewIdMap.put(R.id.svContainer, 10);
        viewIdMap.put(R.id.flexboxLayout, 11);
        viewIdMap.put(R.id.view, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits 0x1 to 0x40 track the seven LiveData fields, 0x80 the view model and 0x200 a full
     * invalidation. Every update mask in executeBindings includes 0x80 and 0x200, so either one
     * refreshes all views.
     */
    private long dirtyFlags = -1L;

    public EducationActivityStepByEnglishBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // 13 is the number of slots: the root plus the twelve views passed to the superclass.
        this(component, root, ViewDataBinding.mapBindings(component, root, 13, includedLayouts, viewIdMap));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a flag set by a change callback during this
        // pass is kept for the next one instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int resultVisibility = 0;
        String nextContent = null;
        String spliceTextValue = null;
        String resultText = null;
        int resultTvColorValue = 0;
        String tipTextValue = null;
        String questionTipValue = null;
        StepByEnglishViewModel viewModel = mViewModel;
        // 767 is every bit from 0x1 to 0x80 plus 0x200, so this block reads values only when
        // something is dirty. For example, a feedback change sets 0x2, which matches only mask
        // 642, so only the result text is re-read and rewritten.
        if ((dirtyFlags & 767L) != 0) {
            if ((dirtyFlags & 641L) != 0) {
                LiveData<String> mutableNextContent = viewModel != null ? viewModel.getInputText() : null;
                // Registering under index 0 ties later changes of this LiveData to case 0 in
                // onFieldChange, and so to bit 0x1.
                updateLiveDataRegistration(0, mutableNextContent);
                if (mutableNextContent != null) {
                    nextContent = mutableNextContent.getValue();
                }
            }
            if ((dirtyFlags & 642L) != 0) {
                LiveData<String> resultTvText = viewModel != null ? viewModel.getFeedback() : null;
                updateLiveDataRegistration(1, resultTvText);
                if (resultTvText != null) {
                    resultText = resultTvText.getValue();
                }
            }
            if ((dirtyFlags & 644L) != 0) {
                LiveData<String> questionTipText = viewModel != null ? viewModel.getTranslation() : null;
                updateLiveDataRegistration(2, questionTipText);
                if (questionTipText != null) {
                    questionTipValue = questionTipText.getValue();
                }
            }
            if ((dirtyFlags & 648L) != 0) {
                LiveData<String> tipTextText = viewModel != null ? viewModel.getAnswerHint() : null;
                updateLiveDataRegistration(3, tipTextText);
                if (tipTextText != null) {
                    tipTextValue = tipTextText.getValue();
                }
            }
            if ((dirtyFlags & 656L) != 0) {
                LiveData<Integer> resultTvColor = viewModel != null ? viewModel.getFeedbackColor() : null;
                updateLiveDataRegistration(4, resultTvColor);
                // safeUnbox turns a null model, LiveData or value into 0, which is then applied as
                // the text color.
                int resultTvColorValue1 = ViewDataBinding.safeUnbox(resultTvColor != null ? resultTvColor.getValue() : null);
                resultTvColorValue = resultTvColorValue1;
            }
            if ((dirtyFlags & 672L) != 0) {
                LiveData<String> spliceTextText = viewModel != null ? viewModel.getBuiltSentence() : null;
                updateLiveDataRegistration(5, spliceTextText);
                if (spliceTextText != null) {
                    spliceTextValue = spliceTextText.getValue();
                }
            }
            if ((dirtyFlags & 704L) != 0) {
                LiveData<Boolean> resultTvIsVisible = viewModel != null ? viewModel.getResultVisible() : null;
                updateLiveDataRegistration(6, resultTvIsVisible);
                // A null model, LiveData or value unboxes to false, which hides the view.
                boolean resultTvIsVisibleValue = ViewDataBinding.safeUnbox(resultTvIsVisible != null ? resultTvIsVisible.getValue() : null);
                if ((dirtyFlags & 704L) != 0) {
                    dirtyFlags |= resultTvIsVisibleValue ? 2048L : 1024L;
                }
                // 0 and 4 are View.VISIBLE and View.INVISIBLE, so a hidden view keeps its layout
                // space.
                resultVisibility = resultTvIsVisibleValue ? 0 : 4;
            }
        }
        if ((dirtyFlags & 641L) != 0) {
            TextViewBindingAdapter.setText(this.next, nextContent);
        }
        if ((dirtyFlags & 704L) != 0) {
            // The visibility driven by getResultVisible is applied to next, not to result.
            this.next.setVisibility(resultVisibility);
        }
        if ((dirtyFlags & 644L) != 0) {
            TextViewBindingAdapter.setText(this.questionTip, questionTipValue);
        }
        if ((dirtyFlags & 642L) != 0) {
            TextViewBindingAdapter.setText(this.result, resultText);
        }
        if ((dirtyFlags & 656L) != 0) {
            this.result.setTextColor(resultTvColorValue);
        }
        if ((dirtyFlags & 672L) != 0) {
            TextViewBindingAdapter.setText(this.spliceText, spliceTextValue);
        }
        if ((dirtyFlags & 648L) != 0) {
            TextViewBindingAdapter.setText(this.tipText, tipTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit left set counts as pending, including bits added by callbacks since the last
        // pass.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x200 is part of every update mask.
            dirtyFlags = 512L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the index used with updateLiveDataRegistration in executeBindings.
        // Unknown ids report no change.
        switch (localFieldId) {
            case 0 -> {
                return onSetNextContentChanged((LiveData<String>) object, fieldId);
            }
            case 1 -> {
                return onResultTvChanged((LiveData<String>) object, fieldId);
            }
            case 2 -> {
                return onQuestionTipChanged((LiveData<String>) object, fieldId);
            }
            case 3 -> {
                return onTipTextChanged((LiveData<String>) object, fieldId);
            }
            case 4 -> {
                return onResultTvColorChanged((LiveData<Integer>) object, fieldId);
            }
            case 5 -> {
                return onSpliceTextChanged((LiveData<String>) object, fieldId);
            }
            case 6 -> {
                return onSetNextVisChanged((LiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Each handler marks its own bit only when fieldId equals BR._all, and returns true so the
     * base class schedules a rebind. Any other fieldId is ignored.
     */
    private boolean onSetNextVisChanged(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onQuestionTipChanged(LiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onTipTextChanged(LiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSpliceTextChanged(LiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onSetNextContentChanged(LiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onResultTvColorChanged(LiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onResultTvChanged(LiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids this layout does not declare, leaving them unset.
        if (BR.viewModel == variableId) {
            setViewModel((StepByEnglishViewModel) variable);
            return true;
        }
        else if (BR.boundView == variableId) {
            setBoundView((View) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable StepByEnglishViewModel viewModel) {
        this.mViewModel = viewModel;
        // 0x80 is in every update mask, so the next pass re-reads and re-registers all seven
        // LiveData of the new model.
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setBoundView(@Nullable View boundView) {
        // Only the field is stored. No dirty bit is set and no rebind is requested, so this call
        // does not update the views.
        this.mBoundView = boundView;
    }

    private EducationActivityStepByEnglishBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 matches local field ids 0 to 6. Slots 1 to 5 hold the expression-bound views
        // spliceText, questionTip, result, tipText and next, and slots 6 to 12 come from
        // viewIdMap.
        super(bindingComponent, root, 7
                , (FlexboxLayout) bindings[11]
                , (RoundTextView) bindings[5]
                , (ImageView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[8]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ScrollView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (View) bindings[12]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared on the root and on the five views that receive bound values.
        this.rootLayout.setTag(null);
        this.next.setTag(null);
        this.questionTip.setTag(null);
        this.result.setTag(null);
        this.spliceText.setTag(null);
        this.tipText.setTag(null);
        // Links this binding to its root view.
        setRootTag(root);
        // Schedules the first full pass, replacing the initial -1 flags with 0x200.
        invalidateAll();
    }
}
