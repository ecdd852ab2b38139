/*
 * Subclasses supply the binding through inflateBinding, which onCreate calls right after
 * super.onCreate. getBinding, getVb and getViewBinding all return that same object.
 */
package com.torrerix.component.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the screens: creates the binding with {@link #inflateBinding()}, shows its root, then runs
 * {@link #initData()}.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Null until onCreate runs, so the getters return null if called earlier, such as from a field
     * initializer.
     */
    private VB binding;

    protected abstract VB inflateBinding();

    protected void initData() {
    }

    public final VB getBinding() {
        return binding;
    }

    public final VB getVb() {
        return binding;
    }

    public final VB getViewBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        setContentView(binding.getRoot());
        initData();
    }
}
