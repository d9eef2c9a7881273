// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// an activity that exposes its lifecycle events (fed by ActivityLifecycle) for RxLifecycleUtils.
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

public interface ActivityLifecycleable {
    Subject<ActivityEvent> provideLifecycleSubject();
}
