package com.obraren.tool.utils

import java.io.File

object FileUtils {

    /** Deletes the file; false when it is missing or cannot be deleted. */
    fun delete(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.exists() && file.delete()
    }
}
