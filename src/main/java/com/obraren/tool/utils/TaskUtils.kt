package com.obraren.tool.utils

import android.os.Handler
import android.os.Looper

object TaskUtils {

    /** Runs the task on the main thread. */
    fun post(task: Runnable) {
        Handler(Looper.getMainLooper()).post(task)
    }
}
