/*
 * Maps a server style string plus an optional resource type string onto one ItemStyle. Each base
 * style (one, list, row, two_line, flow) is matched first. The type then refines it into a
 * type-specific variant, falling back to the base style, while the line styles ignore the type.
 * Inputs are compared by exact, case-sensitive equality against the enums' toString values, and
 * any unmatched or null style yields UNKNOWN.
 */
package com.pelmebex.base.config

/**
 * 内容样式解析器。
 */
object ItemStyleResolver {

    /**
     * @param style 服务端返回的样式标识（如 "one"/"list"/"two_line" 等）
     * @param type 资源类型（可能为空）
     */
    fun resolveItemStyle(
        style: String?,
        type: String? = null
    ): ItemStyle {
        // With "one", only a "plan" type changes the result, e.g. ("one", "plan") gives
        // LIST_STUDY_PLAN.
        val oneStyle = ItemStyle.ONE
        if (style == oneStyle.toString()) {
            return if (type == ResourceType.PLAN.toString()) {
                ItemStyle.LIST_STUDY_PLAN
            } else {
                oneStyle
            }
        }

        val listStyle = ItemStyle.LIST
        if (style == listStyle.toString()) {

            // Branch order decides overlaps. For example, ("list", "ai_paper") gives
            // LIST_AI_PAPER, and a null or unrecognized type keeps plain LIST.
            return when {
                type == ResourceType.WEN_INFO.toString() -> ItemStyle.LIST_WEN_INFO
                type == ResourceType.AI_PAPER.toString() -> ItemStyle.LIST_AI_PAPER
                type == ResourceType.SPECIAL_TOPIC_SCHOOL_PAPER.toString() -> ItemStyle.LIST_PAPER_GROUP
                type == ResourceType.RESOURCE.toString() || type == ResourceType.SPECIAL_TOPIC.toString() -> ItemStyle.LIST_TOPIC_AND_RESOURCE
                type == ResourceType.PLAN.toString() -> ItemStyle.LIST_STUDY_PLAN
                else -> listStyle
            }
        }

        val rowStyle = ItemStyle.ROW
        if (style == rowStyle.toString()) {

            // Unlike the list branch there is no plan case here, so ("row", "plan") stays ROW.
            return when {
                type == ResourceType.WEN_INFO.toString() -> {
                    ItemStyle.ROW_WEN_INFO
                }

                type == ResourceType.AI_PAPER.toString() -> {
                    ItemStyle.ROW_AI_PAPER
                }

                type == ResourceType.SPECIAL_TOPIC_SCHOOL_PAPER.toString() -> {
                    ItemStyle.ROW_PAPER_GROUP
                }
                type == ResourceType.RESOURCE.toString() || type == ResourceType.SPECIAL_TOPIC.toString() -> {
                    ItemStyle.ROW_TOPIC_AND_RESOURCE
                }

                else -> rowStyle
            }
        }
        val gridTwoStyle = ItemStyle.GRID_TWO
        if (style == gridTwoStyle.toString()) {

            return when {
                type == ResourceType.WEN_INFO.toString() -> {
                    ItemStyle.GRID_TWO_WEN_INFO
                }
                type == ResourceType.RESOURCE.toString() || type == ResourceType.SPECIAL_TOPIC.toString() -> {
                    ItemStyle.GRID_TWO_TOPIC_AND_RESOURCE
                }

                else -> gridTwoStyle
            }
        }
        if (style == ItemStyle.LINE_ONE.toString()) {
            return ItemStyle.LINE_ONE
        }

        if (style == ItemStyle.LINE_TWO.toString()) {

            return ItemStyle.LINE_TWO
        }

        if (style == ItemStyle.LINE_THREE.toString()) {

            return ItemStyle.LINE_THREE
        }

        // Flow has no plain fallback: ("flow", null) returns UNKNOWN, not FLOW.
        if (style == ItemStyle.FLOW.toString()) {

            return when {
                type == ResourceType.WEN_INFO.toString() -> {
                    ItemStyle.FLOW_WEN_INFO
                }
                type == ResourceType.RESOURCE.toString() || type == ResourceType.SPECIAL_TOPIC.toString() -> ItemStyle.FLOW_TOPIC_AND_RESOURCE
                else -> ItemStyle.UNKNOWN
            }
        }


        // Reached for null, empty or unmatched styles, including case variants such as "ONE".
        return ItemStyle.UNKNOWN
    }
}
