/*
 * Lazily creates one shared holder of a three-thread pool and an executor that posts to the main
 * looper.
 */
package com.valmeza.livingdetection.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The detection's two executors: a background pool for init and uploads, and the main thread. */
public class AppExecutors {
    private static AppExecutors instance;
    private final Executor networkIO = Executors.newFixedThreadPool(3);
    private final Executor mainThread = new MainThreadExecutor();

    /**
     * Synchronized so two threads calling it first cannot each build an instance.
     */
    public static synchronized AppExecutors getInstance() {
        if (instance == null) instance = new AppExecutors();
        return instance;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }

    private static class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Queues the task even when called on the main thread, so it runs only after the
            // current message finishes.
            handler.post(command);
        }
    }
}
