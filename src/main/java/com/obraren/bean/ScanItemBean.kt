package com.obraren.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * <p>
 *  scan entry info
 * </p >
 */
@Parcelize
data class ScanItemBean(
    val type: String,
    val title: String,
    val desc: String,
    val showBadge: Boolean,
    val icon: Int
) : Parcelable
