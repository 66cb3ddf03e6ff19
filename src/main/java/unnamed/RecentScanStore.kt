/*
 * Every change rewrites the whole list. recent parses the stored JSON into a fresh list, and add
 * edits that copy and commits it back synchronously.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obraren.bean.ScanItemBean

/** Recently used scan entries, newest first, one per type, kept in SharedPreferences as JSON. */
object RecentScanStore {

    private const val KEY = "recent_scan_items"

    private fun prefs() = Utils.getApp().getSharedPreferences("recent_scan", Context.MODE_PRIVATE)

    fun recent(): MutableList<ScanItemBean> {
        // When nothing has been saved yet, the result is a new empty list.
        val json = prefs().getString(KEY, null) ?: return ArrayList()
        return Gson().fromJson<ArrayList<ScanItemBean>>(json, object : TypeToken<ArrayList<ScanItemBean>>() {}.type) ?: ArrayList()
    }

    fun add(item: ScanItemBean) {
        val list = recent()
        // Removing first and then inserting at 0 moves a reused type to the top instead of
        // duplicating it.
        list.removeAll { it.type == item.type }
        list.add(0, item)
        prefs().edit().putString(KEY, Gson().toJson(list)).commit()
    }
}
