package cynelia.com.occasio.api.retrofit.requests

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call

class APIInstallation {
    interface InstallationTokenCallback {
        fun onReceivedToken(installation: Installation)
        fun onFailedToken(throwable: Throwable?)
    }

    interface OccasioInstalledAPI {
        fun authorizeOrderPayment(idempotencyKey: String, body: RequestBody): Call<ResponseBody>
        fun authorizeUpgradeOrderPayment(idempotencyKey: String, body: RequestBody): Call<ResponseBody>
    }

    interface OccasioInstalledAPIV2 {
        fun authorizeCommercePayment(idempotencyKey: String, body: RequestBody): Call<ResponseBody>
    }

    class Installation(val occasioInstalledAPI: OccasioInstalledAPI, val occasioInstalledAPIV2: OccasioInstalledAPIV2)

    fun getInstallationToken(callback: InstallationTokenCallback) {
        throw UnsupportedOperationException("issue 5")
    }

    companion object {
        @JvmStatic
        fun getInstance(): APIInstallation = throw UnsupportedOperationException("issue 5")
    }
}

interface AuthPaymentListener {
    fun onSuccess(success: Boolean, response: APIAuthorizePaymentRequest.PaymentResponse)
    fun onFailure()
}

object APIRequestUtils {
    fun createFormDataRequestBody(args: Map<String, Any?>): RequestBody = throw UnsupportedOperationException("issue 5")
}

object OkHttpFactory {
    fun getBody(value: Any, mediaType: MediaType): RequestBody = throw UnsupportedOperationException("issue 5")
    fun getJsonMediaType(): MediaType = throw UnsupportedOperationException("issue 5")
}
