package com.pelmebex.bean

import java.util.ArrayList

/**
 * Every field is a nullable string, and min and max stay unparsed text. Options is a mutable list
 * that may be null.
 */
data class ParameterInfo(
        var key: String?, /*参数的key*/
        var description: String?, /*参数的描述*/
        var defaultValue: String?, /*默认值*/
        var type: String?, /*参数类型*/
        var min: String?, /*最小值*/
        var max: String?, /*最大值*/
        var options: ArrayList<Option>? /*选项信息*/
)
