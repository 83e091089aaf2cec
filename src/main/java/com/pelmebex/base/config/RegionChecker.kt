/*
 * Compares a two-letter country code with "CN", ignoring case, to decide whether the phone counts
 * as domestic.
 */
package com.pelmebex.base.config

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/** Whether the phone is in mainland China (its SIM's country, else its locale's country). */
object RegionChecker {
    private const val DOMESTIC_COUNTRY = "CN"

    @JvmStatic
    fun isDomestic(context: Context): Boolean {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // An exception is treated like no SIM country, and either way the locale then decides; for
        // example, no SIM and locale zh_CN gives true.
        val simCountry = try {
            telephony?.simCountryIso
        } catch (e: Exception) {
            null
        }
        val country = if (!simCountry.isNullOrEmpty()) simCountry else {
            val locales = context.resources.configuration.locales
            (if (locales.isEmpty) Locale.getDefault() else locales[0]).country
        }
        return country.equals(DOMESTIC_COUNTRY, ignoreCase = true)
    }
}
