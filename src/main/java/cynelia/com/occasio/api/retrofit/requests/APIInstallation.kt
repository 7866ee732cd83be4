package cynelia.com.occasio.api.retrofit.requests

import android.os.Handler
import android.os.Looper
import cynelia.com.occasio.BaseOccasioApplication
import cynelia.com.occasio.R
import cynelia.com.occasio.api.retrofit.ErrorResponse
import cynelia.com.occasio.api.retrofit.ThreadedRetrofitCallback
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * This app's installation with the API server. The server's base URL is the string resource
 * api_base_url, overridden by the preference [BASE_URL_KEY]. The installation token is asked of
 * that server once (POST installations, answered {"data": {"token"}}) and kept; its APIs send it
 * as "Authorization: Bearer <token>", and each authorization its "Idempotency-Key".
 */
class APIInstallation private constructor() {
    interface InstallationTokenCallback {
        fun onReceivedToken(installation: Installation)
        fun onFailedToken(throwable: Throwable?)
    }

    interface InstallationAPI {
        @POST("installations")
        fun install(): Call<ResponseBody>
    }

    interface OccasioInstalledAPI {
        @POST("payments/order")
        fun authorizeOrderPayment(@Header(IDEMPOTENCY_KEY) idempotencyKey: String, @Body body: RequestBody): Call<ResponseBody>

        @POST("payments/upgrade")
        fun authorizeUpgradeOrderPayment(@Header(IDEMPOTENCY_KEY) idempotencyKey: String, @Body body: RequestBody): Call<ResponseBody>
    }

    interface OccasioInstalledAPIV2 {
        @POST("v2/payments/commerce")
        fun authorizeCommercePayment(@Header(IDEMPOTENCY_KEY) idempotencyKey: String, @Body body: RequestBody): Call<ResponseBody>
    }

    class Installation(val occasioInstalledAPI: OccasioInstalledAPI, val occasioInstalledAPIV2: OccasioInstalledAPIV2)

    // Kept per base URL, as a token belongs to the server that issued it; touched on the main thread.
    private val installations = HashMap<String, Installation>()
    private val waiting = HashMap<String, MutableList<InstallationTokenCallback>>()

    /** Answers on the main thread once the token is had (at once when it is already kept). */
    fun getInstallationToken(callback: InstallationTokenCallback) {
        val url = BaseOccasioApplication.getPreferences().getString(BASE_URL_KEY, null)
                ?: BaseOccasioApplication.getContext().getString(R.string.api_base_url)
        installations[url]?.let { return callback.onReceivedToken(it) }
        waiting[url]?.let { it.add(callback); return }
        waiting[url] = mutableListOf(callback)
        retrofit(url, null).create(InstallationAPI::class.java).install().enqueue(
                object : ThreadedRetrofitCallback.RetryingCallback<ResponseBody, String, ErrorResponse>(RETRIES) {
                    override fun onAsyncResponseSuccessful(body: ResponseBody): String =
                            JSONObject(body.string()).getJSONObject("data").getString("token")

                    override fun onAsyncResponseUnsuccessful(code: Int, errorBody: ResponseBody) = ErrorResponse(code, errorBody)

                    override fun onThreadedResponseSuccessful(token: String) {
                        val api = retrofit(url, token)
                        val installation = Installation(api.create(OccasioInstalledAPI::class.java), api.create(OccasioInstalledAPIV2::class.java))
                        installations[url] = installation
                        waiting.remove(url)?.forEach { it.onReceivedToken(installation) }
                    }

                    override fun onThreadedResponseUnsuccessful(error: ErrorResponse) = fail(error.throwable)

                    override fun onThreadedFailureAfterRetries(call: Call<ResponseBody>, throwable: Throwable) = fail(throwable)

                    private fun fail(throwable: Throwable?) {
                        waiting.remove(url)?.forEach { it.onFailedToken(throwable) }
                    }
                })
    }

    companion object {
        const val BASE_URL_KEY = "api_base_url"
        const val IDEMPOTENCY_KEY = "Idempotency-Key"
        private const val RETRIES = 2
        private val instance = APIInstallation()

        @JvmStatic
        fun getInstance(): APIInstallation = instance

        /** Answers reach Retrofit callbacks on the main thread, as on a device. */
        private fun retrofit(url: String, token: String?): Retrofit {
            val client = OkHttpClient.Builder()
            if (token != null) client.addInterceptor {
                it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build())
            }
            val main = Handler(Looper.getMainLooper())
            return Retrofit.Builder().baseUrl(url).client(client.build()).callbackExecutor { main.post(it) }.build()
        }
    }
}
