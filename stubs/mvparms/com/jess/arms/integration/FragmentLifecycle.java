// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// the fragment callbacks ActivityLifecycle registers: for each BaseFragment, setupFragmentComponent (and its
// @Inject fields) once created and initData once its activity is created; feeds FragmentLifecycleable subjects.
package com.jess.arms.integration;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class FragmentLifecycle extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        emit(f, FragmentEvent.ATTACH);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f instanceof BaseFragment) {
            ((BaseFragment<?>) f).setupFragmentComponent(ArmsUtils.obtainAppComponentFromContext(f.getActivity()));
            // Fragment fields go through the same reflective injectMembers, so the same limits
            // against Dagger hold: only new no-argument instances, and no scoped instance is
            // shared.
            ActivityLifecycle.injectMembers(f);
        }
        emit(f, FragmentEvent.CREATE);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        emit(f, FragmentEvent.CREATE_VIEW);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        if (f instanceof BaseFragment) ((BaseFragment<?>) f).initData(savedInstanceState);
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.START);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.RESUME);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.PAUSE);
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.STOP);
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.DESTROY_VIEW);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.DESTROY);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        emit(f, FragmentEvent.DETACH);
    }

    private static void emit(Fragment f, FragmentEvent event) {
        if (f instanceof FragmentLifecycleable) ((FragmentLifecycleable) f).provideLifecycleSubject().onNext(event);
    }
}
