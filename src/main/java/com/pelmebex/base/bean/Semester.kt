/*
 * Mutable semester key and name pair, Serializable for Java object serialization.
 */
package com.pelmebex.base.bean

import java.io.Serializable

data class Semester(var key:String,var name:String):Serializable
