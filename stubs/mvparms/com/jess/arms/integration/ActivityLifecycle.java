// Stand-in for MVPArms 2.5 (me.jessyan:arms:2.5.x, not served here), written from the app's calls:
// the activity callbacks BaseApplication registers: tracks activities in AppManager, calls
// IActivity.setupActivityComponent at creation and fills its @Inject fields, feeds ActivityLifecycleable
// subjects, and follows the fragments of each FragmentActivity (FragmentLifecycle + the ConfigModule's ones).
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final FragmentLifecycle fragmentLifecycle = new FragmentLifecycle();
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles;

    public ActivityLifecycle(List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles) {
        this.fragmentLifecycles = fragmentLifecycles;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppManager.getAppManager().addActivity(activity);
        if (activity instanceof IActivity) {
            ((IActivity) activity).setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(activity));
            injectMembers(activity);
        }
        boolean useFragment = !(activity instanceof IActivity) || ((IActivity) activity).useFragment();
        if (useFragment && activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            fm.registerFragmentLifecycleCallbacks(fragmentLifecycle, true);
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : fragmentLifecycles) {
                fm.registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
        emit(activity, ActivityEvent.CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        emit(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        emit(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        emit(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        emit(activity, ActivityEvent.STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppManager.getAppManager().removeActivity(activity);
        emit(activity, ActivityEvent.DESTROY);
    }

    private static void emit(Activity activity, ActivityEvent event) {
        if (activity instanceof ActivityLifecycleable) {
            ((ActivityLifecycleable) activity).provideLifecycleSubject().onNext(event);
        }
    }

    /**
     * What the Dagger component's inject(target) did: each null @Inject field gets a new instance of its
     * type (a type variable resolved through the target's generic superclasses) made by its no-argument
     * constructor. A field typed by an interface or abstract class has no binding and stays null.
     */
    static void injectMembers(Object target) {
        Map<TypeVariable<?>, Type> vars = new HashMap<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                TypeVariable<?>[] params = c.getSuperclass().getTypeParameters();
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                for (int i = 0; i < params.length; i++) {
                    vars.put(params[i], vars.containsKey(args[i]) ? vars.get(args[i]) : args[i]);
                }
            }
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Inject.class) || Modifier.isStatic(field.getModifiers())) continue;
                Type type = field.getGenericType();
                if (vars.containsKey(type)) type = vars.get(type);
                if (type instanceof ParameterizedType) type = ((ParameterizedType) type).getRawType();
                if (!(type instanceof Class)) continue;
                Class<?> cls = (Class<?>) type;
                if (cls.isInterface() || Modifier.isAbstract(cls.getModifiers())) continue;
                // Unlike Dagger's generated injector, which assigns every @Inject field and
                // rejects private ones at compile time, this reflective pass also fills private
                // fields and leaves a field that is already set alone.
                try {
                    field.setAccessible(true);
                    if (field.get(target) != null) continue;
                    Constructor<?> constructor = cls.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    // Each field gets a new instance of its own, where Dagger would share one
                    // instance of a scoped binding. A class with no no-argument constructor fails
                    // here as IllegalStateException, though Dagger could build it through an
                    // @Inject constructor that takes parameters.
                    field.set(target, constructor.newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot inject " + field, e);
                }
            }
        }
    }
}
