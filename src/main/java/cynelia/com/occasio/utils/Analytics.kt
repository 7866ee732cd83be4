package cynelia.com.occasio.utils

import cynelia.com.occasio.io.types.PrimitiveWrapper
import cynelia.com.occasio.logging.Logger

/**
 * Records the app's events: each event is written to the log at info level as
 * "category/action name=value ...", an absent value as "null".
 */
class Analytics {
    class Parameter(val name: String, val value: PrimitiveWrapper?)

    fun track(category: String, action: String, vararg parameters: Parameter) {
        val values = parameters.joinToString("") { " ${it.name}=${valueOf(it.value)}" }
        Logger.logInfoWithTag("Analytics", "$category/$action$values")
    }

    private fun valueOf(value: PrimitiveWrapper?): Any? = when (value) {
        is PrimitiveWrapper.Boolean -> value.value
        is PrimitiveWrapper.String -> value.value
        is PrimitiveWrapper.Number -> value.value
        null -> null
    }

    companion object {
        private val instance = Analytics()

        @JvmStatic
        fun instance(): Analytics = instance
    }
}
