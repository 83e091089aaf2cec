/*
 * Serves as the abstract base for list item data, extending BaseItemBean and implementing
 * IMultiType. It mixes display settings such as view type, card style, column span, divider and
 * spacing with content fields for titles, images, paper details, tags and tracking IDs.
 * getItemType returns itemViewType, so the item type reported through IMultiType is whatever that
 * field holds at call time. Most properties are open, letting subclasses override them with their
 * own defaults or getters.
 */
package com.pelmebex.base.bean

import gridpager.BaseItemBean
import com.pelmebex.base.R
import com.pelmebex.base.config.DisplayStyle
import com.pelmebex.base.config.ItemStyle
import com.pelmebex.base.config.ResourceType

/**
 * 列表中元素的抽象类
 */
abstract class IItemBean : BaseItemBean(), IMultiType {
    /**
     * Starts at -7 until a subclass or caller assigns a layout ID; getItemType returns this field.
     */
    open var itemViewType = -7 // 布局ID
    open var displayStyle: DisplayStyle = DisplayStyle.VERTICAL // 卡片样式
    /**
     * Defaults to 2, so an item spans two columns unless changed.
     */
    open var spanCount = 2 // 展示时占列数
    /**
     * Nullable, so readers must handle null besides true and false; starts as false.
     */
    open var subscribed: Boolean? = false // 资源是否订阅

    var parentItemViewType = 0
    open var hasMore: Boolean = false
    open var subscriptionTotalCount: Int? = null
    open var userSubscriptionCount: Int? = null
    open var hasVerLine: Boolean = false
    /**
     * Holds an Android color resource ID, not a resolved color value, so it must be resolved
     * through resources before drawing.
     */
    open var verLineColor: Int = R.color.base_yellow_ffc
    /**
     * Typed Any? so it can take any kind of icon reference; null by default.
     */
    open var verLineIcon: Any? = null

    open var itemId: String? = null
    open var id: String? = null             // 资料ID
    open var uiStyle: ItemStyle? = null
    var resourceStageId: String? = null // 阶段ID
    open var title: String? = null          // 标题
    var enabled: Boolean? = null       // 是否可用
    open var schoolName: String? = null     // 作者
    var firstStudyPlanName: String? = null
    open var imageUrl: String? = null           // 封面
    var printTime: String? = null      //打印时间
    var fakePrintCount: Int? = null    //分享打印数
    open var actionText: String? = null     // 按钮文字
    open var childActionText: String? = null // 按钮文字
    open var describeText: String? = null   // 描述信息

    var belongPlanName: String? = null     //所属学习计划的名称 比如同步计划 ，

    open var imageRes: Int = 0

    // 资源类型
    open var fileType: ResourceType? = null
    open var showType: ResourceType? = null

    // paper 相关信息
    open var paperYear: String? = null
    open var paperSchoolName: String? = null
    open var paperType: String? = null
    open var paperLevel: String? = null
    open var paperIsPrinted: Boolean = false
    open var paperGrade: String? = null
    open var paperSubject: String? = null
    open var paperSubjectId: String? = null

    var showExposure: String? = null
    open var contentId: String? = null
    open var contentType: String? = null
    open var tags: MutableList<TagBean>? = null
    open var tagsHighLight: MutableList<TagBean>? = null
    var tagStudyCardArray: MutableList<String>? = null
    var difficult: String? = null //难度
    var relationTopics: List<ResourceRelationTopicData>? = null
    open var pitContentId: String? = null
    open var pitContentType: String? = null
    var rtEvtPage: Pair<String, String>? = null

    // 是否是计划新页面样式
    var isNeedPlanNewStyle = false

    // 是否需要使用到网络图片展示
    open var needUseNetImg: Boolean = false

    // 是否需要固定大小的图片展示卡片
    open var needFixedSize = false

    // 固定大小的图片Size(android)
    open var fixedImageSize: Array<Int>? = null

    // 是否展示会员标记的tag
    open var needShowMemberTag: Boolean = false

    // 年级范围
    var gradeRange: String? = null

    // 上传的位置
    var uploadPosition: Int = 0


    // 状态
    var state: String? = null

    open var trackTags: List<TagBean>? = null

    open var statisticsCount: String? = null

    /**
     * Reads itemViewType on each call, so reassigning that field later changes the reported item
     * type.
     */
    override fun getItemType() =
            itemViewType

    var resourceId: String? = null       // 资料ID


    var isListNeedNoWhiteBg: Boolean = false
    var needWhiteBg: Boolean = false

    open var sn: String? = null

    /**
     * Children share the IItemBean base type, so items can nest to any depth.
     */
    open var childrenList: List<IItemBean>? = null

    var channelRemark: String? = null //渠道包编号
    open var needCalculateDynamicSize = true
    open var needDivider: Boolean = true // 是否需要divider
    open var itemSpace: Int = 12

}
