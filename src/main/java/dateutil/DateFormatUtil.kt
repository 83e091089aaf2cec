/*
 * Formats dates with SimpleDateFormat in the default locale and names weekdays from a fixed
 * Chinese table; the overloads without a date pass the current time along.
 */
package dateutil

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Date text in the device's time zone. */
object DateFormatUtil {
    private val WEEKDAYS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /** [date] in [pattern] (SimpleDateFormat), e.g. "yyyy.MM.dd". */
    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    /** Now in [pattern]. */
    @JvmStatic
    fun formatNow(pattern: String): String = format(Date(), pattern)

    /** Same as [formatNow]. */
    @JvmStatic
    fun format(pattern: String): String = formatNow(pattern)

    /** The weekday of [date]: "星期日" (Sunday) to "星期六" (Saturday). */
    @JvmStatic
    fun getWeekday(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so subtracting SUNDAY gives an index
        // from 0 to 6: a Monday gives 2 - 1 = 1.
        return WEEKDAYS[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY]
    }
}
