/*
 * Extends PrintEventBean with integer event tags and string observer keys for network setup and
 * print events, plus mutable payload fields. A receiver matches the tag and then reads the field
 * that tag carries. Every payload field starts null except bindUpperLimitType, so readers must
 * handle null.
 */
package com.pelmebex.base.bean

import android.bluetooth.BluetoothDevice

/**
 * APP内部统一EventBean
 */

class BoxEventBean : PrintEventBean() {
    /**
     * All integer tags in this object are distinct, ranging from -53 to 81, so one switch on the
     * tag can tell the events apart; the String constants form a separate key space.
     */
    companion object {
        const val EVENT_OBSERVER_EP300_SEARCH = "ep300_observer"
        const val EVENT_OBSERVER_EP400_SEARCH = "ep400_observer"
        const val EVENT_TAG_DEVICE_SEARCH_BOX_MSG = 32
        const val EVENT_TAG_DEVICE_SEARCH_BOX_ERROR = 33
        const val EVENT_TAG_DEVICE_SEARCH_BOX_SET_NET = 34
        const val EVENT_TAG_LOAD_WIFI_LIST = 35
        const val EVENT_TAG_LOAD_WIFI_LIST_ERROR = 36
        const val EVENT_TAG_SET_WIFI_PASSWORD = 37
        const val EVENT_TAG_DEVICE_BIND_AGAIN = 38
        const val EVENT_TAG_DEVICE_BIND_SUCCESS = 39
        /**
         * This is a String key, not an integer tag, so it never equals
         * EVENT_TAG_DEVICE_BIND_SUCCESS at 39.
         */
        const val EVENT_DEVICE_BIND_SUCCESS = "event_device_bind_success"

        //EP300
        const val EVENT_TAG_EP300_SEARCH_BT = 40
        const val EVENT_TAG_EP300_SEARCH_CHECK_TYPE = 41
        const val EVENT_TAG_EP300_SEARCH_BLUETOOTH_ERROR = 42
        const val EVENT_TAG_EP300_SEARCH_BLUETOOTH = 43
        const val EVENT_TAG_EP300_DEVICE_CONNECTED = 44
        const val EVENT_TAG_EP300_DEVICE_CONNECTED_LOST = 45
        const val EVENT_TAG_EP300_DEVICE_WIFI_LIST = 46
        const val EVENT_TAG_EP300_LOAD_WIFI_LIST = 47
        const val EVENT_TAG_EP300_SET_WIFI_PWD = 48
        const val EVENT_TAG_EP300_SET_WIFI_SUCCESS = 49
        const val EVENT_TAG_EP300_SET_WIFI_FAIL = 50 // 配网成功，连接云端失败
        const val EVENT_TAG_EP300_GATT_SERVICE_UNFIND = 51
        const val EVENT_TAG_EP300_SET_WIFI_FAIL_BACK = 52

        //新EP300-单品
        const val EVENT_TAG_XB500_SEARCH_BLUETOOTH = -40 //展示蓝牙列表
        const val EVENT_TAG_XB500_SEARCH_BLUETOOTH_ERROR = -41 //无蓝牙

        /**
         * XB500 tags are not simply negated EP300 tags: CHECK_TYPE is -42 here but 41 above, and
         * only the values 47 to 50 line up by name.
         */
        const val EVENT_TAG_XB500_SEARCH_CHECK_TYPE = -42
        const val EVENT_TAG_XB500_DEVICE_CONNECTED = -43 //设备连接成功
        const val EVENT_TAG_XB500_DEVICE_CONNECTED_LOST = -44 //丢失连接
        const val EVENT_TAG_XB500_DEVICE_WIFI_LIST = -45 //wifi列表
        const val EVENT_TAG_XB500_GATT_SERVICE_UNFIND = -46 //找不到设备特征
        const val EVENT_TAG_XB500_LOAD_WIFI_LIST = -47 //请求ap状态回掉
        const val EVENT_TAG_XB500_SET_WIFI_PWD = -48 //连接wifi状态回掉
        const val EVENT_TAG_XB500_SET_WIFI_SUCCESS = -49  //连接wifi成功回掉
        const val EVENT_TAG_XB500_SET_WIFI_FAIL = -50 // 配网成功，连接云端失败
        const val EVENT_TAG_XB500_BIND_SUCCESS = -51
        const val EVENT_TAG_XB500_SHOW_LOADING = -52
        const val EVENT_TAG_XB500_SET_WIFI_FAIL_BACK = -53 // 重置状态

        //--------------------------------//
        const val EVENT_TAG_DEVICE_SEARCH_SECOND = 30
        /**
         * Tags 30 and 31 sit numerically just below the 32 to 39 box search block, even though
         * they are declared after it.
         */
        const val EVENT_TAG_DEVICE_SEARCH_WIFI_CONNECT = 31

        //以上为配网相关  以下为打印相关  [EVENT_OBSERVER_MENU_DEVICE]默认观察点
        const val EVENT_OBSERVER_MENU_DEVICE = "menudevice_observer"
        const val EVENT_OBSERVER_DEVICE_LIST = "devicelist_observer"
        const val EVENT_OBSERVER_PRINT_RECORD = "print_record_observer"
        const val EVENT_OBSERVER_PRINT_RECORD_DETAIL = "print_record_detail_observer"
        const val EVENT_TAG_LOAD_DEVICE_LIST = 60
        const val EVENT_TAG_LOAD_DEVICE_LIST_ERROR = 61

        //加载成功- 0 未选择 1已选择 // 加载失败 - 2未连接
        const val EVENT_TAG_LOAD_DEVICE_SELECTED = 62
        const val EVENT_TAG_LOAD_DEVICE_SELECTED_ERROR = 63
        const val EVENT_TAG_LOAD_DEVICE_PRINT_SET = 64
        const val EVENT_TAG_LOAD_DEVICE_CONFIG = 65

        //加载打印纪录
        const val EVENT_TAG_LOAD_PRTIN_RECORD = 70
        const val EVENT_TAG_LOAD_PRTIN_RECORD_ERROR = 71
        /**
         * Load-more results use 72 and 73, separate from the first-page pair 70 and 71.
         */
        const val EVENT_TAG_LOAD_MORE_PRTIN_RECORD = 72
        const val EVENT_TAG_LOAD_MORE_PRTIN_RECORD_ERROR = 73

        //核销成功刷新
        const val EVENT_TAG_VERIFY_PRTIN_RECORD = 74
        const val EVENT_TAG_VERIFY_PRTIN_RECORD_ERROR = 75

        // 删除订单
        const val EVENT_TAG_DELETE_ORDER = 76
        // 取消订单
        const val EVENT_TAG_CANCEL_ORDER = 77


        //获取打印小票详情
        const val EVENT_TAG_LOAD_PRTIN_RECORD_DETAIL = 80
        const val EVENT_TAG_LOAD_PRTIN_RECORD_DETAIL_ERROR = 81

    }

    var wifiName: String? = null
    /**
     * This field is non-null and defaults to false, unlike the other payload fields.
     */
    var bindUpperLimitType: Boolean = false
    var wifiList: List<String>? = null
    /**
     * BluetoothBean equality and hash use only the device name, so deduplicating this list merges
     * different devices that share a name, and all unnamed devices compare equal.
     */
    var btList: List<BluetoothBean>? = null
    /**
     * BoxInfoResponse is Serializable, so it can go into a Bundle or an Intent extra.
     */
    var infoResponse: BoxInfoResponse? = null
    var remoteDevice: BluetoothDevice? = null
}
