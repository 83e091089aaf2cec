/*
 * Tells whether today is Saturday or Sunday, by its Chinese weekday name.
 */
package com.pelmebex.bridge.extension

import dateutil.DateFormatUtil

import java.util.Date

fun isWeekend(): Boolean {
    val currentWeekday = DateFormatUtil.getWeekday(Date())
    return currentWeekday == "星期六" || currentWeekday == "星期日"
}
