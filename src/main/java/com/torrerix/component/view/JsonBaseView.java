/*
 * Ties each JSON-built view to its host's lifecycle while it is on screen. Attaching starts the
 * view's own lifecycle and registers an observer on the host fragment, or on the activity when no
 * fragment was set. The host's resume and pause events then move that lifecycle and call the
 * subclass hooks. Detaching unregisters the observer and winds the lifecycle back to CREATED, so
 * the view can be attached again.
 */
package com.torrerix.component.view;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Base of the views that pages build from JSON (see {@code unnamed.JsonViewFactory}). The factory hands the view
 * its JSON through the three setters; {@link #initView()} runs once, when the view is first attached (so after
 * the JSON is set). {@link #onResume()} and {@link #onPause()} follow the host screen while the view is attached,
 * {@link #onDetach()} runs when it leaves the window. The view is a {@link LifecycleOwner} that is resumed while
 * attached and destroyed with its host.
 */
public abstract class JsonBaseView extends FrameLayout implements LifecycleOwner {

    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private Fragment baseFragment;
    private boolean initialized;
    /**
     * Holds the host that hostObserver is registered on, so detach removes the observer from that
     * same host.
     */
    private LifecycleOwner observedHost;

    private final DefaultLifecycleObserver hostObserver = new DefaultLifecycleObserver() {
        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            // The lifecycle moves to RESUMED before the hook runs and stays RESUMED until after
            // onPause. The hooks therefore always run while the view's own observers are active.
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            JsonBaseView.this.onResume();
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            JsonBaseView.this.onPause();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            // When the host is destroyed, the observer unregisters itself and the lifecycle drops
            // straight to DESTROYED, which sends ON_STOP and ON_DESTROY to the view's observers.
            owner.getLifecycle().removeObserver(this);
            observedHost = null;
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
    };

    public JsonBaseView(Context context) {
        this(context, null);
    }

    public JsonBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts at CREATED so that attaching can send ON_START.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    public abstract void setViewJson(String viewJson);

    public abstract void setDataJson(String dataJson);

    public abstract void setDataListJson(String dataListJson);

    protected void initView() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onDetach() {
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public void setBaseFragment(Fragment fragment) {
        baseFragment = fragment;
    }

    /** The screen that hosts this view. */
    public FragmentActivity getActivity() {
        // A fragment's activity wins when the fragment has one. Otherwise the context chain is
        // unwrapped until a FragmentActivity turns up, and the method throws if none does.
        if (baseFragment != null && baseFragment.getActivity() != null) {
            return baseFragment.requireActivity();
        }
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("JsonBaseView is not hosted by a FragmentActivity");
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    public FragmentActivity hostActivity() {
        return getActivity();
    }

    /** The fragment whose page holds this view (set by the factory). */
    public Fragment getHostFragment() {
        if (baseFragment == null) {
            throw new IllegalStateException("JsonBaseView has no host fragment");
        }
        return baseFragment;
    }

    public Fragment hostFragment() {
        return getHostFragment();
    }

    public Fragment getFragment() {
        return getHostFragment();
    }

    public Fragment findHostFragment() {
        return getHostFragment();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initView runs only on the first attach, so detaching and attaching again does not build
        // the view twice.
        if (!initialized) {
            initialized = true;
            initView();
        }
        LifecycleOwner host = baseFragment != null ? baseFragment : getActivity();
        // If the host is already destroyed, the lifecycle is not started and the view gets no
        // onResume or onPause.
        if (host.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // addObserver replays the host's earlier events to the new observer, so if the host is
        // already resumed, ON_RESUME and onResume follow at once.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        observedHost = host;
        host.getLifecycle().addObserver(hostObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (observedHost != null) {
            observedHost.getLifecycle().removeObserver(hostObserver);
            observedHost = null;
        }
        // A view detached while resumed still gets its onPause. ON_STOP then moves the lifecycle
        // from RESUMED to CREATED, and the registry sends the skipped ON_PAUSE to its observers
        // first.
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            onPause();
        }
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        // onDetach runs after the lifecycle has stopped, before the view leaves the window.
        onDetach();
        super.onDetachedFromWindow();
    }
}
