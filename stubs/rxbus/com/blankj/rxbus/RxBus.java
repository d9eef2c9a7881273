// Stand-in for RxBus (com.blankj:rxbus:1.x, not served here), written from the app's calls: an event bus on a
// PublishSubject. A callback gets the posted events that are instances of its type argument, on the scheduler
// given (the main thread when none is given); unregister disposes every subscription a subscriber made.
package com.blankj.rxbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Object, List<Disposable>> subscriptions = new HashMap<>();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        if (event == null) throw new NullPointerException("event is null");
        bus.onNext(event);
    }

    public <T> void subscribe(Object subscriber, Callback<T> callback) {
        subscribe(subscriber, AndroidSchedulers.mainThread(), callback);
    }

    public <T> void subscribe(Object subscriber, Scheduler scheduler, final Callback<T> callback) {
        if (subscriber == null || scheduler == null || callback == null) throw new NullPointerException();
        Class<T> type = eventType(callback);
        Disposable disposable = bus.ofType(type)
                .observeOn(scheduler)
                .subscribe(callback::onEvent, Throwable::printStackTrace);
        synchronized (subscriptions) {
            List<Disposable> list = subscriptions.get(subscriber);
            if (list == null) subscriptions.put(subscriber, list = new ArrayList<>());
            list.add(disposable);
        }
    }

    public void unregister(Object subscriber) {
        List<Disposable> list;
        synchronized (subscriptions) {
            list = subscriptions.remove(subscriber);
        }
        if (list != null) for (Disposable disposable : list) disposable.dispose();
    }

    /** The type argument T of the callback's class, read from its generic superclass chain. */
    @SuppressWarnings("unchecked")
    private static <T> Class<T> eventType(Callback<T> callback) {
        for (Class<?> c = callback.getClass(); c != null && c != Callback.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == Callback.class) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                if (arg instanceof Class) return (Class<T>) arg;
                break;
            }
        }
        return (Class<T>) Object.class;
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }
}
