/*
 * Layout styles for content items, each carrying the identifier string that ItemStyleResolver
 * compares against server style values and type combinations. Most entries combine a base layout
 * with a resource type. UNKNOWN is the resolver's fallback when nothing matches.
 */
package com.pelmebex.base.config

enum class ItemStyle {

    ONE {
        override fun toString() = "one"
    },

    LIST {
        override fun toString() = "list"
    },

    /**
     * Shares the string "two_line" with LINE_TWO. ItemStyleResolver tests GRID_TWO first, so a
     * "two_line" style always enters the two-column branch.
     */
    GRID_TWO {
        override fun toString() = "two_line"
    },

    RESOURCE_LIB_PIT {
        override fun toString() = "Pit"
    },



    ROW {
        override fun toString() = "row"
    },
    LINE_ONE {
        override fun toString() = "one_line"
    },
    LINE_TWO {
        override fun toString() = "two_line"
    },
    LINE_THREE {
        override fun toString() = "three_line"
    },
    ROW_IMAGE {
        override fun toString() = "row_image"
    },
    SIMPLE_LIST {
        override fun toString() = "simple_list"
    },
    ROW_IMAGE_PHOTO_PRINT {
        override fun toString(): String {
            return "row_image_photo_print"
        }
    },
    /**
     * The resolver does not return FLOW itself: a "flow" style maps to FLOW_WEN_INFO,
     * FLOW_TOPIC_AND_RESOURCE or UNKNOWN depending on the type.
     */
    FLOW {
        override fun toString() = "flow"
    },
    //单条资讯展示
    ROW_WEN_INFO {
        override fun toString() = "row_wen_info"
    },

    //列表资讯展示
    LIST_WEN_INFO {
        override fun toString() = "list_wen_info"
    },
    //双列资讯展示
    GRID_TWO_WEN_INFO {
        override fun toString() = "two_line_wen_info"
    },
    //瀑布流主题和资源汇总
    FLOW_TOPIC_AND_RESOURCE {
        override fun toString() = "flow_topic_and_resource"
    },
    //双列主题和资源汇总
    GRID_TWO_TOPIC_AND_RESOURCE {
        override fun toString() = "grid_two_topic_and_resource"
    },
    // 单列主题和资源汇总
    ROW_TOPIC_AND_RESOURCE {
        override fun toString() = "row_topic_and_resource"
    },
    // 列表主题和资源汇总
    LIST_TOPIC_AND_RESOURCE {
        override fun toString() = "list_topic_and_resource"
    },
    LIST_RECOMMEND_RESOURCE {
        override fun toString() = "list_recommend_resource"
    },
    LIST_STUDY_PLAN {
        override fun toString() = "list_study_plan"
    },

    ROW_UGC_SCHOOL {
        override fun toString() = "ROW_UGC"
    },
    GRID_TWO_UGC {
        override fun toString() = "GRID_TWO_UGC"
    },

    //瀑布流资讯展示
    FLOW_WEN_INFO {
        override fun toString() = "flow_wen_info"
    },

    //列表展示
    LIST_AI_PAPER {
        override fun toString() = "list_ai_paper"
    },

    //单列展示
    ROW_AI_PAPER {
        override fun toString() = "row_ai_paper"
    },

    LIST_PAPER_GROUP {
        override fun toString() = "list_paper_group"
    },
    ROW_PAPER_GROUP {
        override fun toString() = "row_paper_group"
    },

    UNKNOWN {
        override fun toString() = "unknown"
    }
}
