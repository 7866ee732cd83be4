package cynelia.com.occasio.api.retrofit.requests

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * OkHttp request bodies from values, such as a JSONObject sent as JSON.
 */
object OkHttpFactory {
    /** The value's text as a body of that media type. */
    fun getBody(value: Any, mediaType: MediaType): RequestBody = value.toString().toRequestBody(mediaType)

    fun getJsonMediaType(): MediaType = "application/json; charset=utf-8".toMediaType()
}
