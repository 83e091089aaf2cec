/*
 * Two display orientations whose toString returns the lowercase identifier string.
 */
package com.pelmebex.base.config

enum class DisplayStyle {
    HORIZONTAL {
        override fun toString() = "horizontal"
    },
    VERTICAL {
        override fun toString() = "vertical"
    }
}
