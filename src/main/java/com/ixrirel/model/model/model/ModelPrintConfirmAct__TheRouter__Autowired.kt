/*
 * Fills ModelPrintConfirmAct's deviceType from the route parameters. Each parser registered with
 * TheRouter is asked to read the key_device_type value as a String.
 */
package com.ixrirel.model.model.model

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
public object ModelPrintConfirmAct__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by kymjs, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    // Objects of any other type are ignored.
    if (obj is ModelPrintConfirmAct) {
      run {
        // Parsers run in list order, so a later non-null result overwrites an earlier one. A null
        // result keeps the field's current value.
        for (parser in TheRouter.parserList) {
          try {
            run {
              val fieldWarp = AutowiredItem(
                "kotlin.String",
                "key_device_type",
                0,
                "",
                "com.ixrirel.model.model.model.ModelPrintConfirmAct",
                "deviceType",
                false,
                "No desc.",
              )
              val newValue = parser.parse("kotlin.String", obj, fieldWarp) as String?
              if (newValue != null) {
                obj.deviceType = newValue
              }
            }
          } catch (e: Exception) {
            // A failure is swallowed for that parser alone, and the stack trace is printed only in
            // debug mode, so the remaining parsers still run.
            if (TheRouter.isDebug) {
              e.printStackTrace()
            }
          }
        }
      }
    }
  }
}
