/*
 * Pairs a bitmap with optional bytes, and redefines equality and hashing so that byte arrays match
 * by content.
 */
package com.pelmebex.base.bean

import android.graphics.Bitmap

data class WxShareBean(
    val bitmap: Bitmap,
    val buff: ByteArray? = null
) {
    // Compares the byte array by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WxShareBean

        if (bitmap != other.bitmap) return false
        // Two null arrays count as equal; exactly one null does not.
        if (buff != null) {
            if (other.buff == null) return false
            if (!buff.contentEquals(other.buff)) return false
        } else if (other.buff != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        // The content hash keeps hashCode consistent with equals; a null array adds 0.
        result = 31 * result + (buff?.contentHashCode() ?: 0)
        return result
    }
}
