package unnamed;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.Nullable;

import com.qmuiteam.qmui.span.QMUIAlignMiddleImageSpan;
import com.qmuiteam.qmui.span.QMUIMarginImageSpan;

/**
 * 通过SpannableStringBuilder给长文本前后增加图标和间距
 *
 */

public class IconSpans {

    /**
     * 给Android原生长文本添加icon
     *
     * @param oldSp            原长文本
     * @param sIconPadding     显示在文本之前的图标的间距
     * @param sDrawable        显示在文本之前的图标
     * @param sIconColorAttr   显示在文本之前的图标颜色
     * @param eIconPadding     图标与原文本之间的间距
     * @param eDrawable        显示在文本之后的图标
     * @param eIconColorAttr   显示在文本之后的图标颜色
     * @param iconTextGap      图标与文字的间距
     * @param iconSkinResetter skinResetter
     * @return sp
     */
    public static CharSequence buildIconText(CharSequence oldSp,
                                              int sIconPadding, Drawable sDrawable, int sIconColorAttr,
                                              int eIconPadding, Drawable eDrawable, int eIconColorAttr,
                                              int iconTextGap, @Nullable View iconSkinResetter) {
        // With neither icon, the original sequence is returned as is, not a SpannableStringBuilder
        // copy.
        if (sDrawable == null && eDrawable == null) return oldSp;

        SpannableStringBuilder sp = new SpannableStringBuilder();
        int pos;

        // First icon
        if (sDrawable != null) {
            // Bounds are set to the intrinsic size before the span draws it.
            sDrawable.setBounds(0, 0, sDrawable.getIntrinsicWidth(), sDrawable.getIntrinsicHeight());
            // The placeholder text only reserves characters for the span to cover. It stays in the
            // returned text, so copying or reading it back yields "[icon]".
            sp.append("[icon]");
            pos = sp.length();
            QMUIAlignMiddleImageSpan span = new QMUIMarginImageSpan(sDrawable, -100, 0,
                    sIconPadding, iconTextGap);
            span.setSkinSupportWithTintColor(iconSkinResetter, sIconColorAttr);
            span.setAvoidSuperChangeFontMetrics(true);
            // For oldSp "abc" with both icons, the start span covers 0..6, the text sits at 6..9
            // and the end span covers 9..15.
            sp.setSpan(span, 0, pos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Original
        sp.append(oldSp);

        // Last icon
        if (eDrawable != null) {
            eDrawable.setBounds(0, 0, eDrawable.getIntrinsicWidth(), eDrawable.getIntrinsicHeight());
            // The position is taken before appending, so the end span covers only its placeholder
            // and not the original text.
            pos = sp.length();
            sp.append("[icon]");
            int pos2 = sp.length();
            QMUIAlignMiddleImageSpan span = new QMUIMarginImageSpan(eDrawable, -100, eIconPadding, 0, iconTextGap);
            span.setSkinSupportWithTintColor(iconSkinResetter, eIconColorAttr);
            span.setAvoidSuperChangeFontMetrics(true);
            sp.setSpan(span, pos, pos2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return sp;
    }

    /**
     * 给Android原生长文本添加一个icon
     *
     * @param isLeft      是否往左边增加icon
     * @param leftPadding icon与文本的间距
     * @param oldSp       原长文本
     * @param icon        图标
     * @param iconPadding 图标与文字的间距
     * @return sp
     */
    public static CharSequence decorateStart(boolean isLeft, int leftPadding,
                                             CharSequence oldSp, Drawable icon, int iconPadding) {
        // Here iconPadding becomes the icon-to-text gap; the color attribute is 0 and there is no
        // skin view.
        return decorateSide(isLeft, leftPadding, oldSp, icon, iconPadding, 0, null);
    }


    /**
     * 给Android原生长文本两边添加icon
     *
     * @param oldSp       原长文本
     * @param sIconPadding icon左边与文本右边的距离
     * @param sDrawable 显示在文本之前的图标
     * @param eIconPadding icon右边与文本左边的距离
     * @param eDrawable 显示在文本之后的图标
     * @return sp
     */
    public static CharSequence decorateBoth(CharSequence oldSp, int sIconPadding, Drawable sDrawable, int eIconPadding, Drawable eDrawable) {
        // Both icons are added with a zero icon-to-text gap.
        return decorateWithPadding(oldSp, sIconPadding,sDrawable, eIconPadding,eDrawable, 0);
    }


    /**
     * 给Android原生长文本的一边添加一个icon
     *
     * @param isLeft         是否往左边增加icon
     * @param iconPadding    icon与文本的间距
     * @param oldSp          原长文本
     * @param icon           图标
     * @param iconTextGap    图标与文字的间距
     * @param iconColorAttr  图标颜色
     * @param view           skinResetter
     * @return sp
     */
    public static CharSequence decorateSide(boolean isLeft, int iconPadding, CharSequence oldSp, Drawable icon,
                                            int iconTextGap, int iconColorAttr, @Nullable View view) {
        // isLeft routes the padding, drawable and color to either the start or the end slot. The
        // other slot gets a null drawable, so exactly one icon is added when icon is non-null.
        return buildIconText(oldSp, isLeft ? iconPadding : 0, isLeft ? icon : null, isLeft ? iconColorAttr : 0,
                isLeft ? 0 : iconPadding, isLeft ? null : icon, isLeft ? 0 : iconColorAttr, iconTextGap, view);
    }


    // flag 为图标颜色
    public static CharSequence decorateWithViewFlag(boolean isLeft, int iconPadding,
                                                    CharSequence oldSp, Drawable icon, int flag, @Nullable View view) {
        // flag is passed through as the icon color attribute, with a zero icon-to-text gap.
        return decorateSide(isLeft, iconPadding, oldSp, icon, 0, flag, view);
    }

    /**
     * 给Android原生长文本两边添加icon，图标与文字之间不加额外间距
     *
     * @param oldSp          原长文本
     * @param sIconPadding   图标到文本左边的间距
     * @param sDrawable      显示在文本之前的图标
     * @param sIconColorAttr 显示在文本之前的图标颜色
     * @param eIconPadding   文本到图标右边的间距
     * @param eDrawable      显示在文本之后的图标
     * @param eIconColorAttr 显示在文本之后的图标颜色
     * @param view           skinResetter
     * @return sp
     */
    public static CharSequence decorateWithView(CharSequence oldSp,
                                                int sIconPadding, Drawable sDrawable, int sIconColorAttr,
                                                int eIconPadding, Drawable eDrawable, int eIconColorAttr,
                                                @Nullable View view) {
        return buildIconText(oldSp, sIconPadding, sDrawable, sIconColorAttr,
                eIconPadding, eDrawable, eIconColorAttr, 0, view);
    }

    /**
     * 给Android原生长文本两边添加icon
     * @param oldSp        原长文本
     * @param sPadding     icon左边与文本右边的距离
     * @param sDrawable    显示在文本之前的图标
     * @param ePadding     icon右边与文本左边的距离
     * @param end  显示在文本之后的图标
     * @param iconGap      图标与文字的间距
     * @return sp
     */
    public static CharSequence decorateWithPadding(CharSequence oldSp,
                                                   int sPadding, Drawable sDrawable, int ePadding,
                                                   Drawable end, int iconGap) {
        // No color attributes and no skin view are applied to either icon.
        return buildIconText(oldSp, sPadding, sDrawable, 0, ePadding, end, 0, iconGap, null);
    }

    /**
     * 给Android原生长文本增加一个icon
     *
     * @param isLeft 是左边还是右边
     * @param padding the padding
     * @param text   原长文本
     * @param icon   图标
     * @return sp
     */
    public static CharSequence decorateSimple(boolean isLeft, int padding, CharSequence text, Drawable icon) {
        // One icon with the given padding, a zero gap and no color.
        return decorateStart(isLeft, padding, text, icon, 0);
    }
}
