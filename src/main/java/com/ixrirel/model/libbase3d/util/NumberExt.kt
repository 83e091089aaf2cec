package com.ixrirel.model.libbase3d.util

import kotlin.math.roundToInt

/** A null count reads as 0. */
fun Int?.orZero(): Int = this ?: 0

/** A scale factor as a whole percentage (1.0 gives 100); a null scale gives 0. */
fun Double?.toZoom(): Int = if (this == null) 0 else (this * 100).roundToInt()
