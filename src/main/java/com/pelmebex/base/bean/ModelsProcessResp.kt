/*
 * Holds two nullable status beans, one for image and one for text.
 */
package com.pelmebex.base.bean

data class ModelsProcessResp(val image: ModelStatusBean?, val text: ModelStatusBean?)
