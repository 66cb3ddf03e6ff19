package com.obraren.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * <p>
 *  format bean
 * </p >
 */
@Parcelize
data class ScanFormatBean(
    val scanTitle: String,
    val scanItemList: MutableList<ScanItemBean>
) : Parcelable
