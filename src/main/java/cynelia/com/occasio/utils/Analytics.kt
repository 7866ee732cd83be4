package cynelia.com.occasio.utils

import cynelia.com.occasio.io.types.PrimitiveWrapper

class Analytics {
    class Parameter(val name: String, val value: PrimitiveWrapper?)

    fun track(category: String, action: String, vararg parameters: Parameter) {
        throw UnsupportedOperationException("issue 4")
    }

    companion object {
        @JvmStatic
        fun instance(): Analytics = throw UnsupportedOperationException("issue 4")
    }
}
