/*
 * One main tab's title, icons for each state and centre flag, plus a red-dot flag that callers can
 * only clear.
 */
package com.quavafen.scan.module.main.bean

class MainTabBean(
    val id: Int,
    val title: String,
    val iconSelected: String,
    val iconUnSelect: String,
    val isCenter: Boolean = false
) {
    var isShowRedPoint: Boolean = false
        private set

    fun clearRedPoint() {
        isShowRedPoint = false
    }
}
