// Stand-in for com.yao.guang.pack.AntiHelper (the in-house anti-addiction SDK's process-lifecycle observer, not
// served): while the app is in the background the play-time limit of unnamed.AdController is paused, and it resumes
// when the app comes back.
package com.yao.guang.pack;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.AdController;

public class AntiHelper implements DefaultLifecycleObserver {

    private static final AntiHelper INSTANCE = new AntiHelper();

    public static AntiHelper getInstance() {
        return INSTANCE;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        AdController.getInstance().onResume();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        AdController.getInstance().onPause();
    }
}
