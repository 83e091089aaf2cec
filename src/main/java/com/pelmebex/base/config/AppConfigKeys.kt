/*
 * Exposes the model-list cache keys as Java static fields; their values are read from
 * DownloadState once, when this object initialises.
 */
package com.pelmebex.base.config

/** SpHelper keys of the cached model lists (the test environment keeps its own, see DownloadState). */
object AppConfigKeys {
    @JvmField
    val KEY_CACHE_MODEL_HOT: String = DownloadState.cacheModelHotKey

    @JvmField
    val KEY_CACHE_MODEL_CATEGORIES: String = DownloadState.cacheModelCategoriesKey

    @JvmField
    val KEY_CACHE_MODEL_SERIES: String = DownloadState.cacheModelSeriesKey
}
