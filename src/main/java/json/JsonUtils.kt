/*
 * One shared Gson instance does all conversion. Readers test for null or blank text before parsing
 * and turn any exception into null or an empty collection. Callers therefore never see a parse
 * error, but they also can't tell malformed input from empty input.
 */
package json

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/**
 * The app's Gson wrapper. Reading answers null (or an empty list/map) for null, blank or malformed
 * text instead of throwing; writing answers "" for null.
 */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun toJson(obj: Any?): String = if (obj == null) "" else gson.toJson(obj)

    /** Same as [toJson]. */
    @JvmStatic
    fun GsonString(obj: Any?): String = toJson(obj)

    /** Same as [toJson]. */
    @JvmStatic
    fun toJsonString(obj: Any?): String = toJson(obj)

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            // The JSON literal null also comes back as null here.
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }

    /** A JSON array as a list of [clazz]; empty when the text is no array. */
    @JvmStatic
    fun <T> parseList(json: String?, clazz: Class<T>): List<T> {
        if (json.isNullOrBlank()) return emptyList()
        return try {
            // asJsonArray throws when the top level is an object or a primitive, and the catch
            // turns that into an empty list. One element that fails to convert empties the whole
            // result rather than being skipped.
            val array = JsonParser.parseString(json).asJsonArray
            array.map { gson.fromJson(it, clazz) }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** A JSON object as a map (numbers as Double, objects as maps); empty when it isn't one. */
    @JvmStatic
    fun GsonToMaps(json: String?): Map<String, Any?> {
        if (json.isNullOrBlank()) return emptyMap()
        return try {
            // The anonymous TypeToken subclass keeps the Map type arguments at run time. Text that
            // is the literal null parses to null, which the elvis turns into an empty map.
            gson.fromJson<Map<String, Any?>>(json, object : TypeToken<Map<String, Any?>>() {}.type)
                ?: emptyMap()
        } catch (e: Exception) {
            emptyMap()
        }
    }

    /** Same as [GsonToMaps]. */
    @JvmStatic
    fun toMap(json: String?): Map<String, Any?> = GsonToMaps(json)

    /** A map as a JSON object. */
    @JvmStatic
    fun mapToJson(map: Map<*, *>?): String = toJson(map)
}

/** This object as JSON (Gson); "" for null. */
fun Any?.toJson(): String = JsonUtils.toJson(this)

/** Same as [toJson]. */
fun Any?.mJson(): String = JsonUtils.toJson(this)
