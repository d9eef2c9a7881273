package io.orange.exchange.utils

import java.io.File

/**
 * File sizes for upload limits.
 */
object FileSizeUtil {
    const val SIZETYPE_B = 1
    const val SIZETYPE_KB = 2
    const val SIZETYPE_MB = 3
    const val SIZETYPE_GB = 4

    /**
     * Length in bytes; 0 for a missing file or a directory.
     */
    fun getFileLength(file: File?): Long = if (file != null && file.isFile) file.length() else 0L

    /**
     * Bytes in the unit given by sizeType (1 B, 2 KB, 3 MB, 4 GB), rounded to two decimals.
     */
    fun convertSize(size: Long, sizeType: Int): Double {
        val divisor = when (sizeType) {
            SIZETYPE_KB -> 1024.0
            SIZETYPE_MB -> 1024.0 * 1024
            SIZETYPE_GB -> 1024.0 * 1024 * 1024
            else -> 1.0
        }
        return Math.round(size / divisor * 100) / 100.0
    }
}
