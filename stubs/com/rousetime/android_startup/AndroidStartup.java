// Stand-in for the android-startup library (com.rousetime.android_startup): one startup task.
package com.rousetime.android_startup;

import android.content.Context;

import java.util.List;

public abstract class AndroidStartup<T> {
    public abstract T create(Context context);

    public abstract boolean callCreateOnMainThread();

    public abstract boolean waitOnMainThread();

    // Class names (getClass().getName()) of the startups that must finish first.
    public List<String> dependenciesByName() {
        return null;
    }
}
