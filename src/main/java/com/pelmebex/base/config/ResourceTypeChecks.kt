/*
 * Holds predicates that test a resource type either as a ResourceType value or as a raw string,
 * plus a parser that turns strings into ResourceType. String predicates compare with
 * TextUtils.equals against the enum's toString value, so a null argument yields false because the
 * reference string is never null. Parsing goes through resolveType into resolveTypeFromCandidates.
 * That method recursively substitutes a candidate string when the primary value is a placeholder,
 * and otherwise maps known strings to their constants.
 */
package com.pelmebex.base.config

import android.text.TextUtils

/**
 * ResourceType 类型判断工具类。
 */
object ResourceTypeChecks {

    fun isAiPaper(type: ResourceType?): Boolean = type == ResourceType.AI_PAPER

    /**
     * Name-based checks take raw strings, e.g. isAiPaperName("ai_paper") is true while
     * isAiPaperName("AI_PAPER") is false.
     */
    fun isAiPaperName(value: String?): Boolean =
        TextUtils.equals(value, ResourceType.AI_PAPER.toString())

    fun isCategory(value: String?): Boolean =
        TextUtils.equals(value, ResourceType.CATEGORY.toString())

    fun isErrorBook(value: String?): Boolean =
        TextUtils.equals(value, ResourceType.ERROR_BOOK.toString())

    fun isKousuan(value: String?): Boolean =
        TextUtils.equals(value, ResourceType.KOUSUAN.toString())

    fun isAudioOrVideo(type: ResourceType?): Boolean =
        type == ResourceType.AUDIO || type == ResourceType.VIDEO

    /**
     * Counts SUBSCRIPTION as a plan but not PLAN_TODAY, which isPlanToday covers separately.
     */
    fun isPlan(type: ResourceType?): Boolean =
        type == ResourceType.PLAN || type == ResourceType.SUBSCRIPTION

    fun isPlanToday(type: ResourceType?): Boolean =
        type == ResourceType.PLAN_TODAY

    fun isSynTest(value: String?): Boolean =
        TextUtils.equals(value, ResourceType.SYN_TEST.toString())

    fun isSync(value: String?): Boolean =
        TextUtils.equals(value, ResourceType.SYNC.toString())

    fun isSpecialTopic(type: ResourceType?): Boolean =
        type == ResourceType.SPECIAL_TOPIC

    fun isXkwExercise(value: String?): Boolean =
        TextUtils.equals(value, ResourceType.XKW_EXERCISE.toString())

    /**
     * 将字符串转换为 ResourceType。
     *
     * 注意：
     * - PIT/CUSTOM/RESOURCE 会依次使用候选值继续解析。
     * - 对于未知字符串，回退为 ResourceType.RESOURCE。
     */
    fun resolveType(value: String?, candidate1: String? = null, candidate2: String? = null): ResourceType {
        // Always passes null as the third candidate, so only two fallbacks are available from this
        // entry point.
        return resolveTypeFromCandidates(value, candidate1, candidate2, null)
    }

    /**
     * 重载版本：额外允许传入第三个候选值继续解析。
     */
    fun resolveTypeFromCandidates(
        rawType: String?,
        candidate1: String? = null,
        candidate2: String? = null,
        candidate3: String? = null,
    ): ResourceType {
        // Placeholder strings recurse on the first non-null candidate, keeping candidate3 but
        // dropping the rest; each call has fewer candidates, so recursion ends within three
        // levels. Example: ("pit", "resource", "video") recurses on "resource" with no candidates
        // left and returns RESOURCE, never reaching "video".
        return when {
            rawType == ResourceType.PIT.toString() || rawType == ResourceType.CUSTOM.toString() -> {
                when {
                    // A non-null but empty candidate is still chosen here and then falls to the
                    // final else, giving RESOURCE.
                    candidate1 != null -> resolveTypeFromCandidates(candidate1, null, null, candidate3)
                    candidate2 != null -> resolveTypeFromCandidates(candidate2, null, null, candidate3)
                    candidate3 != null -> resolveTypeFromCandidates(candidate3, null, null, null)
                    else -> ResourceType.RESOURCE
                }
            }

            // Handled exactly like the placeholders, e.g. ("resource", null, "audio") returns
            // AUDIO.
            rawType == ResourceType.RESOURCE.toString() -> {
                when {
                    candidate1 != null -> resolveTypeFromCandidates(candidate1, null, null, candidate3)
                    candidate2 != null -> resolveTypeFromCandidates(candidate2, null, null, candidate3)
                    candidate3 != null -> resolveTypeFromCandidates(candidate3, null, null, null)
                    else -> ResourceType.RESOURCE
                }
            }

            rawType == ResourceType.FILE.toString() -> {
                ResourceType.FILE
            }

            rawType == ResourceType.IMAGE.toString() -> {
                ResourceType.IMAGE
            }

            rawType == ResourceType.IMAGE_TEXT.toString() -> {
                ResourceType.IMAGE_TEXT
            }

            rawType == ResourceType.AUDIO.toString() -> {
                ResourceType.AUDIO
            }

            rawType == ResourceType.VIDEO.toString() -> {
                ResourceType.VIDEO
            }

            rawType == ResourceType.AI_PAPER.toString() -> {
                ResourceType.AI_PAPER
            }

            rawType == ResourceType.SPECIAL_TOPIC.toString() -> {
                ResourceType.SPECIAL_TOPIC
            }

            rawType == ResourceType.SPECIAL_TOPIC_S.toString() -> {
                ResourceType.SPECIAL_TOPIC_S
            }

            rawType == ResourceType.PLAN.toString() -> {
                ResourceType.PLAN
            }

            rawType == ResourceType.SUBSCRIPTION.toString() -> {
                ResourceType.SUBSCRIPTION
            }

            rawType == ResourceType.CATEGORY.toString() -> {
                ResourceType.CATEGORY
            }

            rawType == ResourceType.SYNC.toString() -> {
                ResourceType.SYNC
            }

            rawType == ResourceType.TOOL.toString() -> {
                ResourceType.TOOL
            }

            rawType == ResourceType.SPECIAL_TOPIC_SCHOOL_PAPER.toString() -> {
                ResourceType.SPECIAL_TOPIC_SCHOOL_PAPER
            }

            // Matches only the capitalized "Kousuan"; "lib_kousuan" and "kousuan" fall through to
            // RESOURCE.
            rawType == ResourceType.KOUSUAN.toString() -> {
                ResourceType.KOUSUAN
            }

            rawType == ResourceType.WEN_INFO.toString() -> {
                ResourceType.WEN_INFO
            }

            else -> ResourceType.RESOURCE
        }
    }

}
