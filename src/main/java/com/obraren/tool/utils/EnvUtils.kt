/*
 * Reports whether the running app's manifest marks it debuggable.
 */
package com.obraren.tool.utils

import android.content.pm.ApplicationInfo
import com.blankj.utilcode.util.Utils

object EnvUtils {

    fun isDebug(): Boolean = (Utils.getApp().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
