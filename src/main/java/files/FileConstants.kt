/*
 * Shares DocIconConfig's icon table, the same SparseIntArray object, as a static Java field.
 */
package files

import android.util.SparseIntArray
import com.pelmebex.bridge.config.DocIconConfig

/** File icons by FileTypeUtils type code. */
object FileConstants {
    @JvmField
    val ICON_RES_BY_TYPE: SparseIntArray = DocIconConfig.DOC_TYPE_ICON_ENCRYPTED_V2
}
