package files

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * File types by name, and file Uris that other apps may open.
 */
object FileTypeUtils {
    /** Icon type codes, the keys of FileConstants.ICON_RES_BY_TYPE. */
    const val TYPE_IMAGE = 0
    const val TYPE_PPT = 1
    const val TYPE_WORD = 2
    const val TYPE_EXCEL = 3
    const val TYPE_PDF = 4
    const val TYPE_UNKNOWN = 5
    const val TYPE_TEXT = 6

    /** The icon type of a file named [fileName], by its extension. */
    @JvmStatic
    fun getFileIconType(fileName: String?): Int {
        // Takes the text after the last dot, lowercased. "Photo.JPG" gives "jpg", while a null
        // name or one without a dot gives "" and so TYPE_UNKNOWN.
        val ext = fileName?.substringAfterLast('.', "")?.lowercase().orEmpty()
        return when (ext) {
            "png", "jpg", "jpeg", "gif", "bmp", "webp", "heic" -> TYPE_IMAGE
            "ppt", "pptx" -> TYPE_PPT
            "doc", "docx" -> TYPE_WORD
            "xls", "xlsx", "csv" -> TYPE_EXCEL
            "pdf" -> TYPE_PDF
            "txt" -> TYPE_TEXT
            else -> TYPE_UNKNOWN
        }
    }

    /**
     * A Uri of [file] that other apps may read: from the app's FileProvider (authority
     * "<package>.fileprovider") on Android 7 and later, a file:// Uri before.
     */
    @JvmStatic
    fun getFileUri(context: Context, file: File): Uri =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // FileProvider throws IllegalArgumentException when file lies outside the paths
            // configured for that authority.
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
}
