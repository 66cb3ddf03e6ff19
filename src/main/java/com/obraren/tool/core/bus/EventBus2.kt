/*
 * Passes values between components by string key. post and observe share one MutableLiveData per
 * key, created lazily, so an observer added after a post still receives the last value once its
 * owner is active.
 */
package com.obraren.tool.core.bus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** Key-based event bus: one MutableLiveData per key. */
object EventBus2 {

    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @Synchronized
    private fun channel(key: String): MutableLiveData<Any?> = channels.getOrPut(key) { MutableLiveData<Any?>() }

    fun post(key: String, value: Any?) {
        val live = channel(key)
        // The main thread sets the value at once; other threads queue it through postValue.
        if (Looper.myLooper() == Looper.getMainLooper()) live.value = value else live.postValue(value)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> observe(key: String, owner: LifecycleOwner, observer: Observer<T>) {
        (channel(key) as LiveData<T>).observe(owner, observer)
    }
}
