/*
 * Holds direct references to the views of the idiom detail layout, so callers reach them without
 * repeated lookups. The static inflate methods inflate the layout and pass its root to bind. bind
 * looks up each required view by id, wraps the four included idiom views in
 * ComponentIncludeIdiomBinding, and calls the private constructor only after every lookup has
 * succeeded. If any lookup fails, no binding is created and the exception names the missing id.
 * Every reference is final and is set once in the constructor.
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

import com.torrerix.component.databinding.ComponentIncludeIdiomBinding;
import com.torrerix.education.R;

import unnamed.StringCrypto;

/**
 * A view binding class for the layout [R.layout.education_activity_colum_idiom_detail]
 */
public final class EducationActivityColumIdiomDetailBinding implements ViewBinding {

    // 根布局视图，即 R.layout.education_activity_colum_idiom_detail 中的最外层布局
    @NonNull
    private final ConstraintLayout rootView;

    // 第一个成语项视图的绑定对象
    @NonNull
    public final ComponentIncludeIdiomBinding idiom1;

    // 第二个成语项视图的绑定对象
    @NonNull
    public final ComponentIncludeIdiomBinding idiom2;

    // 第三个成语项视图的绑定对象
    @NonNull
    public final ComponentIncludeIdiomBinding idiom3;

    // 第四个成语项视图的绑定对象
    @NonNull
    public final ComponentIncludeIdiomBinding idiom4;

    // 成语相关内容的容器布局
    @NonNull
    public final ConstraintLayout idiomLayout;

    // 返回按钮图标
    @NonNull
    public final ImageView ivBack;

    /**
     * pinyin1 to pinyin4 are looked up from pinyin_1 to pinyin_4, numbered like idiom1 to idiom4,
     * and are plain TextViews rather than include bindings.
     */
    @NonNull
    public final TextView pinyin1;

    @NonNull
    public final TextView pinyin2;

    @NonNull
    public final TextView pinyin3;

    @NonNull
    public final TextView pinyin4;

    /**
     * Like every field here, this one is never null, because bind throws instead of building a
     * binding with a view missing.
     */
    @NonNull
    public final TextView tvBack;

    /**
     * tvCorrect, tvDiscriminate, tvExample, tvExplain, tvFrom, tvRiddle and tvUse each have a
     * matching ...Tip field, and bind requires both views of every pair.
     */
    @NonNull
    public final TextView tvCorrect;

    @NonNull
    public final TextView tvCorrectTip;

    @NonNull
    public final TextView tvDiscriminate;

    @NonNull
    public final TextView tvDiscriminateTip;

    @NonNull
    public final TextView tvExample;

    @NonNull
    public final TextView tvExampleTip;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvExplainTip;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvFromTip;

    @NonNull
    public final TextView tvRiddle;

    @NonNull
    public final TextView tvRiddleTip;

    // 页面标题文本
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUse;

    @NonNull
    public final TextView tvUseTip;

    // 私有构造函数，用于初始化所有子视图引用
    private EducationActivityColumIdiomDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComponentIncludeIdiomBinding idiom1,
            @NonNull ComponentIncludeIdiomBinding idiom2,
            @NonNull ComponentIncludeIdiomBinding idiom3,
            @NonNull ComponentIncludeIdiomBinding idiom4,
            @NonNull ConstraintLayout idiomLayout1,
            @NonNull ImageView ivBack,
            @NonNull TextView pinyin1,
            @NonNull TextView pinyin2,
            @NonNull TextView pinyin3,
            @NonNull TextView pinyin4,
            @NonNull TextView tvBack,
            @NonNull TextView tvCorrect,
            @NonNull TextView tvCorrectTip,
            @NonNull TextView tvDiscriminate,
            @NonNull TextView tvDiscriminateTip,
            @NonNull TextView tvExample,
            @NonNull TextView tvExampleTip,
            @NonNull TextView tvExplain,
            @NonNull TextView tvExplainTip,
            @NonNull TextView tvFrom,
            @NonNull TextView tvFromTip,
            @NonNull TextView tvRiddle,
            @NonNull TextView tvRiddleTip,
            @NonNull TextView tvTitle,
            @NonNull TextView tvUse,
            @NonNull TextView tvUseTip) {
        // Only bind calls this, after all 26 lookups have succeeded. The argument order must match
        // bind's call, because the parameters are positional and mostly share one type.
        this.rootView = rootView;
        this.idiom1 = idiom1;
        this.idiom2 = idiom2;
        this.idiom3 = idiom3;
        this.idiom4 = idiom4;
        // The parameter is named after the id idiom_layout1 but fills the idiomLayout field.
        this.idiomLayout = idiomLayout1;
        this.ivBack = ivBack;
        this.pinyin1 = pinyin1;
        this.pinyin2 = pinyin2;
        this.pinyin3 = pinyin3;
        this.pinyin4 = pinyin4;
        this.tvBack = tvBack;
        this.tvCorrect = tvCorrect;
        this.tvCorrectTip = tvCorrectTip;
        this.tvDiscriminate = tvDiscriminate;
        this.tvDiscriminateTip = tvDiscriminateTip;
        this.tvExample = tvExample;
        this.tvExampleTip = tvExampleTip;
        this.tvExplain = tvExplain;
        this.tvExplainTip = tvExplainTip;
        this.tvFrom = tvFrom;
        this.tvFromTip = tvFromTip;
        this.tvRiddle = tvRiddle;
        this.tvRiddleTip = tvRiddleTip;
        this.tvTitle = tvTitle;
        this.tvUse = tvUse;
        this.tvUseTip = tvUseTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the layout's outermost view, the same object that was passed to bind.
        return rootView;
    }

    /**
     * 静态方法：从指定的View中查找所需的子View，并构建一个绑定对象返回。
     *
     * @param rootView  根布局View
     * @return 绑定完成的对象实例
     */
    @NonNull
    public static EducationActivityColumIdiomDetailBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that after a break it still holds the id
        // whose lookup returned null.
        int id;
        // Each break jumps past the return to the throw below. The lookups run in a fixed order,
        // so only the first missing view is reported.
        missingId: {
            id = R.id.idiom_1;
            View idiom1;
            idiom1 = rootView.findViewById(id);
            if (idiom1 == null) {
                break missingId;
            }
            // The found view is passed to ComponentIncludeIdiomBinding.bind, so idiom1 to idiom4
            // are bindings of the included layouts rather than plain views.
            ComponentIncludeIdiomBinding binding_idiom1 = ComponentIncludeIdiomBinding.bind(idiom1);

            id = R.id.idiom_2;
            View idiom2;
            idiom2 = rootView.findViewById(id);
            if (idiom2 == null) {
                break missingId;
            }
            ComponentIncludeIdiomBinding binding_idiom2 = ComponentIncludeIdiomBinding.bind(idiom2);

            id = R.id.idiom_3;
            View idiom3;
            idiom3 = rootView.findViewById(id);
            if (idiom3 == null) {
                break missingId;
            }
            ComponentIncludeIdiomBinding binding_idiom3 = ComponentIncludeIdiomBinding.bind(idiom3);

            id = R.id.idiom_4;
            View idiom4;
            idiom4 = rootView.findViewById(id);
            if (idiom4 == null) {
                break missingId;
            }
            ComponentIncludeIdiomBinding binding_idiom4 = ComponentIncludeIdiomBinding.bind(idiom4);

            id = R.id.idiom_layout1;
            ConstraintLayout idiomLayout;
            // findViewById is generic, so the result is cast to ConstraintLayout by this
            // assignment. A view of another type with this id would raise ClassCastException here.
            idiomLayout = rootView.findViewById(id);
            if (idiomLayout == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack;
            ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.pinyin_1;
            TextView pinyin1;
            pinyin1 = rootView.findViewById(id);
            if (pinyin1 == null) {
                break missingId;
            }

            id = R.id.pinyin_2;
            TextView pinyin2;
            pinyin2 = rootView.findViewById(id);
            if (pinyin2 == null) {
                break missingId;
            }

            id = R.id.pinyin_3;
            TextView pinyin3;
            pinyin3 = rootView.findViewById(id);
            if (pinyin3 == null) {
                break missingId;
            }

            id = R.id.pinyin_4;
            TextView pinyin4;
            pinyin4 = rootView.findViewById(id);
            if (pinyin4 == null) {
                break missingId;
            }

            id = R.id.tvBack;
            TextView tvBack;
            tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.tvCorrect;
            TextView tvCorrect;
            tvCorrect = rootView.findViewById(id);
            if (tvCorrect == null) {
                break missingId;
            }

            id = R.id.tvCorrectTip;
            TextView tvCorrectTip;
            tvCorrectTip = rootView.findViewById(id);
            if (tvCorrectTip == null) {
                break missingId;
            }

            id = R.id.tvDiscriminate;
            TextView tvDiscriminate;
            tvDiscriminate = rootView.findViewById(id);
            if (tvDiscriminate == null) {
                break missingId;
            }

            id = R.id.tvDiscriminateTip;
            TextView tvDiscriminateTip;
            tvDiscriminateTip = rootView.findViewById(id);
            if (tvDiscriminateTip == null) {
                break missingId;
            }

            id = R.id.tvExample;
            TextView tvExample;
            tvExample = rootView.findViewById(id);
            if (tvExample == null) {
                break missingId;
            }

            id = R.id.tvExampleTip;
            TextView tvExampleTip;
            tvExampleTip = rootView.findViewById(id);
            if (tvExampleTip == null) {
                break missingId;
            }

            id = R.id.tvExplain;
            TextView tvExplain;
            tvExplain = rootView.findViewById(id);
            if (tvExplain == null) {
                break missingId;
            }

            id = R.id.tvExplainTip;
            TextView tvExplainTip;
            tvExplainTip = rootView.findViewById(id);
            if (tvExplainTip == null) {
                break missingId;
            }

            id = R.id.tvFrom;
            TextView tvFrom;
            tvFrom = rootView.findViewById(id);
            if (tvFrom == null) {
                break missingId;
            }

            id = R.id.tvFromTip;
            TextView tvFromTip;
            tvFromTip = rootView.findViewById(id);
            if (tvFromTip == null) {
                break missingId;
            }

            id = R.id.tvRiddle;
            TextView tvRiddle;
            tvRiddle = rootView.findViewById(id);
            if (tvRiddle == null) {
                break missingId;
            }

            id = R.id.tvRiddleTip;
            TextView tvRiddleTip;
            tvRiddleTip = rootView.findViewById(id);
            if (tvRiddleTip == null) {
                break missingId;
            }

            // tvTitle's place in this sequence decides only which id is reported when several
            // views are missing.
            id = R.id.tvTitle;
            TextView tvTitle;
            tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUse;
            TextView tvUse;
            tvUse = rootView.findViewById(id);
            if (tvUse == null) {
                break missingId;
            }

            // This is the last of the 26 lookups, so falling through to the return means every
            // view was found.
            id = R.id.tvUseTip;
            TextView tvUseTip;
            tvUseTip = rootView.findViewById(id);
            if (tvUseTip == null) {
                break missingId;
            }

            // The cast requires the passed root itself to be a ConstraintLayout. Any other root
            // fails here even if every child was found.
            return new EducationActivityColumIdiomDetailBinding((ConstraintLayout) rootView, binding_idiom1,
                    binding_idiom2, binding_idiom3, binding_idiom4, idiomLayout, ivBack, pinyin1, pinyin2, pinyin3,
                    pinyin4, tvBack, tvCorrect, tvCorrectTip, tvDiscriminate, tvDiscriminateTip, tvExample,
                    tvExampleTip, tvExplain, tvExplainTip, tvFrom, tvFromTip, tvRiddle, tvRiddleTip, tvTitle, tvUse,
                    tvUseTip);
        }
        // Example: if tvExample is absent, every lookup up to tvDiscriminateTip succeeds and id is
        // R.id.tvExample at the break. getResourceName then turns it into a name of the form
        // package:id/tvExample.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown with the missing resource name at the end of the
        // message, so a layout that has fallen out of step with this class fails at binding time
        // and not at first use of a field.
        throw new NullPointerException(StringCrypto.decode("").concat(missingId));
    }

    /**
     * 静态方法：通过LayoutInflater加载布局文件并创建对应的绑定对象。
     *
     * @param inflater  布局填充器
     * @return 新创建的绑定对象实例
     */
    @NonNull
    public static EducationActivityColumIdiomDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Because the parent is null, the root's layout parameters from the XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    /**
     * 静态方法：通过LayoutInflater加载布局文件并创建对应的绑定对象。
     *
     * @param inflater       布局填充器
     * @param parent         父容器视图组
     * @param attachToParent 是否将新视图附加到父容器中
     * @return 新创建的绑定对象实例
     */
    @NonNull
    public static EducationActivityColumIdiomDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false, so the returned view is the layout root
        // that bind needs. A non-null parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.education_activity_colum_idiom_detail, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // The view is added after inflation and before the lookups run.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
