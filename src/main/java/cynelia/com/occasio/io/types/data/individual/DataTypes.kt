/*
 * Individual data types, each with the CREATOR that JsonTypedValue uses to turn a raw JSON entry
 * into it.
 */
package cynelia.com.occasio.io.types.data.individual

import cynelia.com.occasio.io.types.JsonTypedValue

class Bool(val value: Boolean) {
    companion object {
        /**
         * The raw entry is cast, so a non-boolean such as the string "true" throws
         * ClassCastException; the other CREATORs use toString.
         */
        @JvmField
        val CREATOR = JsonTypedValue.Creator { Bool(it as Boolean) }
    }
}

class Text(val value: String) {
    companion object {
        @JvmField
        val CREATOR = JsonTypedValue.Creator { Text(it.toString()) }
    }
}

class Url(val value: String) {
    val url: String?
        get() = value

    companion object {
        @JvmField
        val CREATOR = JsonTypedValue.Creator { Url(it.toString()) }
    }
}

class Enumeration(val value: String) {
    companion object {
        @JvmField
        val CREATOR = JsonTypedValue.Creator { Enumeration(it.toString()) }
    }
}
