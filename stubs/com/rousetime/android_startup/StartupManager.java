// Stand-in for the android-startup library (com.rousetime.android_startup): runs startups after their dependencies.
package com.rousetime.android_startup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StartupManager {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "startup");
        t.setDaemon(true);
        return t;
    });

    private final Context context;
    private final List<AndroidStartup<?>> startups;
    private final Map<String, CountDownLatch> finished = new HashMap<>();

    private StartupManager(Context context, List<AndroidStartup<?>> startups) {
        this.context = context;
        this.startups = startups;
        for (AndroidStartup<?> s : startups) {
            finished.put(s.getClass().getName(), new CountDownLatch(1));
        }
    }

    // Each startup waits on a worker for its dependencies, then runs there or on the main Looper.
    public StartupManager start() {
        Handler main = new Handler(Looper.getMainLooper());
        for (AndroidStartup<?> s : startups) {
            EXECUTOR.execute(() -> {
                // A dependency cycle leaves these workers blocked for good, where the library
                // sorts startups first and throws on a cycle; waitOnMainThread is never read, and
                // there is no await() to block a caller as in the library.
                List<String> deps = s.dependenciesByName();
                if (deps != null) {
                    for (String name : deps) {
                        CountDownLatch latch = finished.get(name);
                        try {
                            if (latch != null) latch.await();
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                }
                if (s.callCreateOnMainThread()) main.post(() -> run(s));
                else run(s);
            });
        }
        return this;
    }

    private void run(AndroidStartup<?> s) {
        try {
            s.create(context);
        } finally {
            finished.get(s.getClass().getName()).countDown();
        }
    }

    public static class Builder {
        private final List<AndroidStartup<?>> startups = new ArrayList<>();

        public Builder addStartup(AndroidStartup<?> startup) {
            startups.add(startup);
            return this;
        }

        public StartupManager build(Context context) {
            return new StartupManager(context, startups);
        }
    }
}
