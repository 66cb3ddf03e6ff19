package com.obraren.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * <p>
 * banner info
 * </p >
 */
@Parcelize
data class BannerBean(
    val scanType: String,
    val img: Int
) : Parcelable
