/*
 * Hashes a model serial with Md5Utils.md5 to get the name of that model's local file.
 */
package app.sn

import utils.Md5Utils

/**
 * Turns a model serial into the name of its local model file: the MD5 of the serial (as
 * ModelDownloadAddReq.getSnMd5Name names the file of a downloaded model).
 */
object SnUtils {
    fun encodeSn(sn: String?): String = Md5Utils.md5(sn)
}
