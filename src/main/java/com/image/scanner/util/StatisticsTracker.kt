package com.image.scanner.util

import android.util.Log

/** Logs tracking events; the analytics service is not part of this app. */
object StatisticsTracker {

    fun track(event: String, vararg keyValues: String) {
        Log.i("StatisticsTracker", event + " " + keyValues.toList().chunked(2).joinToString { it.joinToString("=") })
    }
}
