/*
 * Treats a null collection the same as an empty one.
 */
package com.obraren.tool.utils

object ListUtils {

    fun isEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()
}
