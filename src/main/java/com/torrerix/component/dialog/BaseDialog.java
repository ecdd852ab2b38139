/*
 * Gives dialogs a binding that is created lazily and a shared window setup. The constructor drops
 * the title bar. onCreate sets the binding's root as content, makes the window transparent and
 * full width, and sets its height and gravity from the overridable hooks. Only then does it call
 * initView, where subclasses wire their views. Kotlin subclasses read the binding as binding,
 * which goes through getBinding.
 */
package com.torrerix.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

/**
 * Base of the dialogs: shows the binding made by {@link #createBinding()} in a full-width window placed by
 * {@link #getGravity()}, {@link #getHeightPercent()} (of the screen; 0 = as tall as the content) or
 * {@link #getWindowHeight()}, then runs {@link #initView()}.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {

    /**
     * This stays null until the first getBinding call. After that, createBinding's result is kept
     * for the life of the dialog.
     */
    private VB binding;

    public BaseDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, so this runs in the
        // constructor, ahead of the setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected abstract VB createBinding();

    protected void initView() {
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected int getHeightPercent() {
        return 0;
    }

    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The method is final, so createBinding runs at most once per dialog, however often the
     * binding is read.
     */
    public final VB getBinding() {
        if (binding == null) {
            binding = createBinding();
        }
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        Window window = getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            int percent = getHeightPercent();
            // A positive percent takes precedence over getWindowHeight. The multiplication comes
            // before the division: heightPixels 2000 with percent 35 gives 70000 / 100 = 700 px,
            // and 2001 gives 70035 / 100, which truncates to 700.
            params.height = percent > 0
                    ? getContext().getResources().getDisplayMetrics().heightPixels * percent / 100
                    : getWindowHeight();
            params.gravity = getGravity();
            window.setAttributes(params);
        }
        // initView runs after setContentView, so every view of the binding is already in the
        // window when subclasses wire them.
        initView();
    }
}
