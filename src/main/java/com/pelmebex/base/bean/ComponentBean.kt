/*
 * Holds the record for one printable component: its identifiers, default gcode, gz and stl file
 * references, display image, size values, slice settings and a nullable mutable list of
 * ParameterInfo entries.
 */
package com.pelmebex.base.bean

import com.pelmebex.bean.ParameterInfo

/**
 * All thirteen properties are nullable vars with no defaults, so callers must pass every value,
 * using null where it is unknown.
 */
data class ComponentBean(
    var sn: String?,             //打印组件sn
    var modelSn: String?,          //打印模型id
    var defaultGcode: String?,        //默认gcode文件
    var defaultGcodeGz: String?,            //默认gz文件
    var componentName: String?,           //打印组件名字
    var defaultStl: String?,           //默认stl文件
    var componentUrl: String?,            //打印组件模型展示图
    var modelSize: String?,             //组件模型大小cm
    var fileSize: Int?,            //文件大小
    var cushionHeight: Float?,           //拖尾高度
    var sliceType: String?,                //切片类型
    var adhesionFlag: Boolean?,              //拖尾标记
    var parameterInfos: MutableList<ParameterInfo>?  //工艺参数列表
)
