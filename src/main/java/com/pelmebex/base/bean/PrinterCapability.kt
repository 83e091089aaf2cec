/*
 * Serializable printer feature flags, each 0 or 1, plus a paper type string.
 */
package com.pelmebex.base.bean

import java.io.Serializable

data class PrinterCapability(
    /** 0：不支持，1：支持*/
    var borderless:Int,
    /** 0：不支持，1：支持*/
    var duplex:Int,
    /** 0：不支持，1：支持*/
    var color:Int,
    /** 0：不支持，1：支持*/
    var grayscale:Int,
    /** 0：不支持，1：支持*/
    var highQuality:Int,
    /** 纸张类型：GLOSSY（亮光纸）、MATTE（无光纸）、PLAIN（普通纸）*/
    var mediaType: String
):Serializable {
    /**
     * The no-argument form marks every feature as supported and uses PLAIN paper.
     */
    constructor(): this(1,1,1,1,1,mediaType = "PLAIN") {

    }

    /**
     * Leaves mediaType out of this text, though generated equality still compares it.
     */
    override fun toString(): String {
        return "PrinterCapability(borderless=$borderless, duplex=$duplex, color=$color, grayscale=$grayscale, highQuality=$highQuality)"
    }
}
