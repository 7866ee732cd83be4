/*
 * Reads typed properties from maps of JavaScriptValue entries and converts such maps to plain Java
 * values. Every typed getter passes a converter lambda to the shared getProperty. getProperty
 * decides when to fall back to a default and otherwise applies the converter to the stored value.
 */
package cynelia.com.occasio.javascript

import java.util.Date
import java.util.LinkedHashMap

object JavaScriptUtils {

    /**
     * associateWith calls the factory once per key, so each key gets its own value. The result
     * keeps the list's order, and a repeated key ends up as a single entry.
     */
    @JvmStatic
    fun generateMapOfNulls(keys: List<String>): Map<String, JavaScriptValue> {
        return keys.associateWith { JavaScriptValueFactory.create() }
    }

    @JvmStatic
    fun getArray(map: Map<String, JavaScriptValue>?, key: String): Array<JavaScriptValue>? {
        return getProperty(map, key) {
            it.unwrapArray()
        }
    }

    @JvmStatic
    fun getDate(map: Map<String, JavaScriptValue>?, key: String): Date? {
        return getProperty(map, key) {
            it.unwrapDate()
        }
    }

    @JvmStatic
    fun getFunction(map: Map<String, JavaScriptValue>?, key: String): JavaScriptFunction? {
        return getProperty(map, key) {
            it.unwrapFunction()
        }
    }

    @JvmStatic
    fun getJSValue(map: Map<String, JavaScriptValue>?, key: String): JavaScriptValue? {
        return getProperty(map, key) {
            it.unwrapJSValue()
        }
    }

    @JvmStatic
    fun getMap(map: Map<String, JavaScriptValue>?, key: String): Map<String, JavaScriptValue>? {
        return getProperty(map, key) {
            it.unwrapMap()
        }
    }

    @JvmStatic
    fun getNumber(map: Map<String, JavaScriptValue>?, key: String): Number? {
        return getProperty(map, key) {
            it.unwrapNumber()
        }
    }

    /**
     * Delegates to the defaulted overload with null as the default, so every fallback case yields
     * null.
     */
    @JvmStatic
    fun <T> getProperty(
            map: Map<String, JavaScriptValue>?,
            key: String,
            unwrap: (JavaScriptValue) -> T?
    ): T? {
        return getProperty(map, key, null, unwrap)
    }

    /**
     * Returns defaultValue when the map is null, the key is absent, the stored value is null or
     * the value is undefined; unwrap runs only in the remaining case. For example, with {"a":
     * undefined}, getNumber(map, "a") gives null without calling unwrapNumber.
     */
    @JvmStatic
    fun <T> getProperty(
            map: Map<String, JavaScriptValue>?,
            key: String,
            defaultValue: T,
            unwrap: (JavaScriptValue) -> T
    ): T {
        val value = if (null != map && map.containsKey(key)) {
            map[key]
        } else {
            null
        }
        return when {
            value == null -> defaultValue
            value.isUndefined() -> defaultValue
            else -> unwrap(value)
        }
    }

    @JvmStatic
    fun getString(map: Map<String, JavaScriptValue>?, key: String): String? {
        return getProperty(map, key) {
            it.unwrapStringValue()
        }
    }

    /**
     * Uses unwrapString rather than the unwrapStringValue used by the other overload. The default
     * covers only missing, null or undefined entries, not whatever unwrapString returns.
     */
    @JvmStatic
    fun getString(map: Map<String, JavaScriptValue>?, key: String, defaultValue: String): String? {
        return getProperty(map, key, defaultValue) {
            it.unwrapString()
        }
    }

    @JvmStatic
    fun mapToJavaValues(inputMap: Map<String, JavaScriptValue>): Map<String, Any?> {
        // The map is sized to the input and keeps insertion order, so keys come out in the input
        // map's iteration order.
        val map = LinkedHashMap<String, Any?>(inputMap.size)
        for ((key, value) in inputMap) {
            map[key] = value.asJavaValue()
        }
        return map
    }
}
