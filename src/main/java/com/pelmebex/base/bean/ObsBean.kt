/*
 * Immutable data holder carrying a single non-null suffix string value.
 */
package com.pelmebex.base.bean

data class ObsBean(val suffix: String)
