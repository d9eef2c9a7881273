// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// a fragment that exposes its lifecycle events (fed by FragmentLifecycle) for RxLifecycleUtils.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

public interface FragmentLifecycleable {
    Subject<FragmentEvent> provideLifecycleSubject();
}
