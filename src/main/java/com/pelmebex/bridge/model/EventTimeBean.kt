package com.pelmebex.bridge.model

/**
 * 日历事件信息
 * @property time String?  下午 8:00:00
 * @property duration String? 10s
 * @property emptyData Boolean 是否是空数据
 */
data class EventTimeBean( val time: String?, val duration: String?){

    var emptyData:Boolean=false

    /**
     * A true value marks a placeholder made by the companion emptyData, not a real event.
     */
    fun isEmptyData(): Boolean {
        return emptyData
    }

    companion object{
        /**
         * Each access builds a new placeholder, so callers never share or mutate one instance.
         */
        val emptyData:EventTimeBean
            get(){
                return EventTimeBean(null, null).apply {
                    emptyData=true
                }
            }
    }

}
