package cynelia.com.occasio.api.retrofit.requests

import okhttp3.FormBody
import okhttp3.RequestBody

/**
 * Request bodies for the API's form endpoints.
 */
object APIRequestUtils {
    /** A URL-encoded form of the arguments, each value as text; null values are left out. */
    fun createFormDataRequestBody(args: Map<String, Any?>): RequestBody {
        val form = FormBody.Builder()
        args.forEach { (key, value) -> if (value != null) form.add(key, value.toString()) }
        return form.build()
    }
}
