/*
 * Holds one model's detail as read from JSON, including favorite state and slicing options that
 * callers can change. Its helpers turn modelFrom into a source label and modelImage into one
 * string or a list of strings.
 */
package com.pelmebex.base.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import json.JsonUtils

/**
 * 模型详情
 */
data class ModelStoreDetailBean(
    val sn: String?,
    val id: Int?,
    val modelName: String?,//模型名称
    val modelImage: Any?,//模型图片
    val modelFrom: String?,//模型的来源（官方official,科普subject,其他为用户）
    val source: String?,
    val downloadFrom: String?,
    val modelType: String?,//模型格式
    val modelSize: String?,
    val modelDescription: String?,//模型描述
    val totalViewCount: Long?,//总浏览量
    var totalFavoriteCount: Long?,//总收藏量
    var isFavorite: Boolean?,//是否收藏 false = 否, true = 是
    val modelComponent: ModelComponentsBean?,//组件信息
    val components: List<ComponentBean>?,//零件信息
    val printTime: String?,
    val filamentUsed: String?,//消耗材料
    val modelPreview: String?,//模型预览
    val backImage: String?,
    val leftImage: String?,
    val rightImage: String?,
    val defaultGcode: String?,
    val categoryFirstId: String?,
    val categorySecondId: String?,
    @SerializedName("scaling")
    var scaling: Boolean? = true, //是否允许将模型按缩放
    var sliceType: String?, //切片类型
    var adhesionFlag: Boolean?, //是否添加防错框
    var cushionHeight: Float?, //防错框打印高度
    var isGuideCard: Boolean? = false, //是否为引导卡
    val subjectType:String?=null, //课本类型
    val keyPoints:List<String>?=null, //科普知识点

) {
    /**
     * Compares exactly and case-sensitively: "official" gives "ModelLibrary", "subject" gives
     * "Textbook-Synced", and any other value, null included, gives "User-generated".
     */
    fun getModelSourcepath(): String {
        return when {
            this.modelFrom == "official" -> "ModelLibrary"
            this.modelFrom == "subject" -> "Textbook-Synced"
            else -> "User-generated"
        }
    }

    /**
     * Null stays null; any non-String value yields that object's own toString text.
     */
    fun toModelImage() = modelImage?.toString()
    /**
     * A String is passed on unchanged as JSON text, while any other object is first serialized
     * back to JSON with a new Gson, so both shapes reach parseList as text.
     */
    fun toModelImages() = JsonUtils.parseList(
        if (modelImage is String) modelImage else modelImage?.let { Gson().toJson(it) },
        String::class.java
    )
}
