/*
 * Enumerates resource kinds, each overriding toString with the identifier string used by server
 * data. ResourceTypeChecks and ItemStyleResolver compare raw strings against these values rather
 * than against the enum names. The strings are neither unique nor uniformly cased, so a string
 * alone cannot always identify one constant. Parsing back from a string only covers the constants
 * that ResourceTypeChecks.resolveTypeFromCandidates lists, and everything else becomes RESOURCE.
 */
package com.pelmebex.base.config

/**
 * 资源类型名称定义
 *
 */

enum class ResourceType {
    /**
     * 产品定义的字帖资源类型
     */
    COPYBOOK {
        override fun toString() = "copybook"
    },

    /**
     * 用户自己创建的字帖类型
     */
    COPYBOOK_CUSTOM {
        override fun toString() = "custom_copybook"
    },

    LIB_DICTATION_PRE {
        override fun toString() = "kousuan_resource_preschool"
    },

    /**
     * 资源库里面的听写本子资源
     */
    LIB_DICTATION {
        override fun toString() = "lib_kousuan"
    },

    /**
     * 听写本子，也叫口算本子
     */
    KOUSUAN {
        // Capitalized, unlike the lowercase "lib_kousuan" of LIB_DICTATION; the exact-match
        // comparisons used in this package treat them as unrelated.
        override fun toString() = "Kousuan"
    },

    /**
     * 系统错题本
     */
    ERROR_BOOK {
        override fun toString() = "error_book"
    },

    /**
     * 文本
     */
    TEXT {
        override fun toString() = "text"
    },

    /**
     * 目录树
     */
    CATEGORY {
        override fun toString() = "category"
    },

    /**
     * 图片
     */
    IMAGE {
        override fun toString() = "image"
    },

    /**
     * 图片和文字
     */
    IMAGE_TEXT {
        override fun toString() = "image_text"
    },

    LOCAL_IMAGE_RES {
        override fun toString() = "LOCAL_IMAGE_RES"
    },

    BATCH_IMAGE {
        override fun toString() = "batch_image"
    },

    /**
     * 资源类型，是一般资源
     */
    RESOURCE {
        // Also the parsing fallback: resolveTypeFromCandidates returns it for null and unknown
        // strings, and treats the string "resource" as a prompt to look at candidate values.
        override fun toString() = "resource"
    },

    /**
     * ugc创作列表目录
     */
    UGC_RESOURCE { override fun toString() = "ugc_resource" },

    /**
     * ugc学校列表目录
     */
    UGC_SCHOOL { override fun toString() = "ugc_school" },


    SPECIAL_TOPIC {
        override fun toString() = "special_topic"
    },

    SPECIAL_TOPIC_S {
        override fun toString() = "special_topics"
    },

    PLAN {
        override fun toString() = "plan"
    },

    SUBSCRIPTION {
        override fun toString() = "subscription"
    },

    /**
     * Shares "plan" with PLAN, and parsing maps "plan" to PLAN, so PLAN_TODAY only appears when
     * set directly.
     */
    PLAN_TODAY {
        override fun toString() = "plan"
    },

    SYNC {
        override fun toString() = "sync"
    },

    SYN_TEST {
        override fun toString() = "SynTest"
    },

    AI_PAPER {
        override fun toString() = "ai_paper"
    },

    CUSTOM {
        override fun toString() = "custom"
    },

    /**
     * Along with CUSTOM, parsing treats this string as a placeholder and resolves the first
     * non-null candidate instead.
     */
    PIT {
        override fun toString() = "pit"
    },

    FILE {
        override fun toString() = "file"
    },

    AUDIO {
        override fun toString() = "audio"
    },

    VIDEO {
        override fun toString() = "video"
    },
    BOOK {
        override fun toString() = "book"
    },

    //学科网的试卷
    XKW_PAPER {
        override fun toString() = "XuekewangPaper"
    },

    //学科网的知识点
    XKW_EXERCISE {
        override fun toString() = "XuekewangExercise"
    },

    PAGE_ICON {
        override fun toString() = "page_icon"
    },


    TOOL {
        override fun toString() = "tool"
    },


    SPECIAL_TOPIC_SCHOOL_PAPER {
        override fun toString(): String {
            return "special_topic_school_paper"
        }
    },

    PHOTO_MATERIAL {
        override fun toString() = "photo_material"
    },

    WEN_INFO {
        override fun toString() = "wen_info"
    },
}
