package gridpager

import java.io.Serializable

/** Base of the beans shown in the app's lists and grid pages. */
open class BaseItemBean : Serializable
