/*
 * Fills the five String route fields of a ModelDownloadAct from TheRouter's parsers. For every
 * parser in TheRouter.parserList, each field name is passed as an AutowiredItem of type
 * kotlin.String, and a non-null result overwrites the field. Later parsers run after earlier ones,
 * so the last parser to return a value for a field wins. A field that no parser fills keeps its
 * current value.
 */
package com.ixrirel.model.model.download

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

@Keep
public object ModelDownloadAct__TheRouter__Autowired {
  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    // Any object that is not a ModelDownloadAct is ignored without error.
    if (obj is ModelDownloadAct) {
      for (parser in TheRouter.parserList) {
        // Each field has its own try, so a failed lookup or a non-String result skips neither
        // other fields nor later parsers; traces print only when TheRouter.isDebug is true.
        try {
          // The route key and the field name are the same string here. The cast to String? throws
          // for a non-String result, and the catch below absorbs it.
          val targetValue=parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "componentSns", 0, "", "com.ixrirel.model.model.download.ModelDownloadAct", "componentSns", false, "No desc.")) as kotlin.String?
          if (targetValue != null) {
            obj.componentSns = targetValue
          }
        }
        catch(e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          val targetValue=parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "defaultStl", 0, "", "com.ixrirel.model.model.download.ModelDownloadAct", "defaultStl", false, "No desc.")) as kotlin.String?
          if (targetValue != null) {
            obj.defaultStl = targetValue
          }
        }
        catch(e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          val targetValue=parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "downloadFrom", 0, "", "com.ixrirel.model.model.download.ModelDownloadAct", "downloadFrom", false, "No desc.")) as kotlin.String?
          if (targetValue != null) {
            obj.downloadFrom = targetValue
          }
        }
        catch(e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          val targetValue=parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "modelFrom", 0, "", "com.ixrirel.model.model.download.ModelDownloadAct", "modelFrom", false, "No desc.")) as kotlin.String?
          if (targetValue != null) {
            obj.modelFrom = targetValue
          }
        }
        catch(e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          val targetValue=parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "modelSn", 0, "", "com.ixrirel.model.model.download.ModelDownloadAct", "modelSn", false, "No desc.")) as kotlin.String?
          if (targetValue != null) {
            obj.modelSn = targetValue
          }
        }
        catch(e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
    }
  }
}
