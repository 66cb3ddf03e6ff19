package com.image.scanner.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** Translation language pair passed to the crop screen. */
@Parcelize
data class TranslateItemBean(
    val name: String,
    val from: String,
    val to: String
) : Parcelable
