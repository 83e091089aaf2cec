/*
 * Small collection helpers for replacing contents in place, searching by index, and copying a list
 * through a JSON round trip.
 */
package app.util

import json.JsonUtils
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * A null receiver returns false without touching elements. An empty elements leaves the list
 * cleared yet returns false.
 */
fun <T> MutableList<T>?.replaceAll(elements: Collection<T>): Boolean {
    this ?: return false

    this.clear()
    return this.addAll(elements)
}

/**
 * Returns -1 when no element matches.
 */
inline fun <T> List<T>.fastIndexOfFirst(block: (T) -> Boolean): Int {
    for (i in indices) {
        if (block(this[i])) return i
    }
    return -1
}

/**
 * Serializes the list, then parses each array element into clz, so the result holds new objects.
 */
fun <T> ArrayList<T>.fromJsonList(clz: Class<T>): ArrayList<T> {
    val json = JsonUtils.toJson(this)

    val gson = Gson()
    val arrayList = ArrayList<T>()
    val jsonArray = JsonParser().parse(json).asJsonArray
    for (jsonToken in jsonArray) {
        arrayList.add(gson.fromJson<T>(jsonToken, clz))
    }
    return arrayList
}

fun <E> Collection<E>?.isNotEmptyCollection(): Boolean {
    return !this.isNullOrEmpty()
}

/**
 * Leaves the map holding only this one entry.
 */
fun <K, V> HashMap<K, V>.replaceEntry(key: K, value: V) {
    clear()
    put(key, value)
}

inline fun <T> Collection<T>.toArrayList() = ArrayList(this)
