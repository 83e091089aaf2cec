/*
 * Reads the EXIF orientation tag from a content Uri or a file path and turns it into the degrees
 * to rotate by; both readers share one mapping and fall back to 0 on any error.
 */
package exif

import android.content.Context
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

/** The rotation (0, 90, 180 or 270 degrees) that a photo's EXIF orientation asks for. */
object ExifHelper {

    private fun degrees(exif: ExifInterface): Int =
        when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            // Mirrored orientations count by their rotation alone, and a missing tag reads as
            // NORMAL, so NORMAL, FLIP_HORIZONTAL and an absent tag all give 0.
            ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> 90
            ExifInterface.ORIENTATION_ROTATE_180, ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
            ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> 270
            else -> 0
        }

    /** The rotation of the photo at [uri]; 0 when it can't be read. */
    @JvmStatic
    fun getRotation(context: Context, uri: Uri): Int = try {
        // use closes the stream after reading, and a null stream from openInputStream gives 0.
        context.contentResolver.openInputStream(uri)?.use { degrees(ExifInterface(it)) } ?: 0
    } catch (e: Exception) {
        0
    }

    /** The rotation of the photo file at [path]; 0 when it can't be read. */
    @JvmStatic
    fun getRotationFromPath(path: String?): Int {
        if (path.isNullOrEmpty()) return 0
        return try {
            degrees(ExifInterface(path))
        } catch (e: Exception) {
            0
        }
    }

    /** Same as [getRotationFromPath]. */
    @JvmStatic
    fun getRotationDegree(path: String?): Int = getRotationFromPath(path)
}
