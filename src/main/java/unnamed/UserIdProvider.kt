package unnamed

import android.content.Context
import java.util.UUID

object UserIdProvider {

    /** A UUID made on first use and kept for this install. */
    @Synchronized
    fun getUserId(context: Context): String {
        val prefs = context.getSharedPreferences("user_id", Context.MODE_PRIVATE)
        return prefs.getString("user_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("user_id", it).commit() }
    }
}
