package com.obraren.bean

import android.os.Parcelable
import java.io.File
import kotlinx.android.parcel.Parcelize

/**
 * <p>
 *  file item info
 * </p >
 */
@Parcelize
data class ScanFileItemBean(
    val file: File?,
    val fileType: String,
    val icon: Int
) : Parcelable
