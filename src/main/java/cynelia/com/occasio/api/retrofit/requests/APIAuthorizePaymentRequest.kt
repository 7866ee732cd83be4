/*
 * Authorizes a payment asynchronously and reports the result to an AuthPaymentListener.
 * authorizePayment first obtains an installation token, then builds the shared arguments with
 * getPaymentArgs and picks an endpoint and body with getPaymentCall. It then enqueues the call and
 * parses the response's "data" envelope into a PaymentResponse. A failed token fetch, a network
 * failure or any exception while parsing all end in listener.onFailure.
 */
package cynelia.com.occasio.api.retrofit.requests

import cynelia.com.occasio.api.retrofit.Idempotency
import cynelia.com.occasio.io.types.any.Struct
import cynelia.com.occasio.payments.data.order.CommerceOrder
import cynelia.com.occasio.payments.data.order.Order
import cynelia.com.occasio.payments.data.order.OrderInformation
import cynelia.com.occasio.payments.data.order.UpgradeOrder
import cynelia.com.occasio.scream.schema.collections.StaticDefinedCollection
import cynelia.com.occasio.update_notifications.SubscriptDefaults
import java.io.Serializable
import java.util.HashMap
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object APIAuthorizePaymentRequest {

    /**
     * Holds the fields parsed from the response's "data" object. collectionReference is the only
     * one that may be null, and secret is empty when no secret is found.
     */
    class PaymentResponse(
            val token: String,
            val collectionReference: String?,
            val status: String,
            val secret: String) : Serializable

    /**
     * The first struct decides the kind of order: the order counts as an upgrade when that struct
     * has no "Quantity" subscript. The collection must therefore be non-null and non-empty, or
     * this throws.
     */
    private fun isUpgradeOrder(collection: StaticDefinedCollection<Struct>?): Boolean {
        return collection!!.values[0].subscript("Quantity", SubscriptDefaults()) == null
    }

    /**
     * When serialization fails, null is returned, and the "payment_authorization" entry is then
     * stored as null rather than omitted.
     */
    private fun stringifyAuthorization(parameters: IntegrationParameters): String? {
        return try {
            parameters.getAsJson().toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Passing -1 as productCollectionId leaves "product_collection" out of the request.
     */
    fun authorizePayment(integrationParameters: IntegrationParameters, order: OrderInformation, productCollectionId: Int, userDetails: JSONObject, listener: AuthPaymentListener) {
        APIInstallation.getInstance().getInstallationToken(
                object : APIInstallation.InstallationTokenCallback {
                    override fun onReceivedToken(installation: APIInstallation.Installation) {
                        val paymentArgs = getPaymentArgs(integrationParameters, productCollectionId, userDetails)
                        val paymentCall = getPaymentCall(order, integrationParameters, paymentArgs, installation)
                        paymentCall.enqueue(object : Callback<ResponseBody> {
                            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                                try {
                                    // A null body or body string makes the elvis throw, which the
                                    // catch turns into onFailure. An exception thrown from inside
                                    // onSuccess is caught the same way, so onFailure can follow
                                    // onSuccess.
                                    response.body()
                                            ?.string()
                                            ?.let { JSONObject(it) }
                                            ?.run {
                                                // getJSONObject and getString throw when "data",
                                                // "id" or "payment_status" is missing, and the catch
                                                // then reports failure.
                                                val paymentEnvelope = getJSONObject("data")
                                                val id = paymentEnvelope.getString("id")
                                                // collection_reference is optional, and null is
                                                // stored when it is absent or JSON null.
                                                val reference = if (paymentEnvelope.isNull("collection_reference")) null else paymentEnvelope.getString("collection_reference")
                                                val status = paymentEnvelope.getString("payment_status")
                                                val secret = getSecret(paymentEnvelope)
                                                listener.onSuccess(true, PaymentResponse(id, reference, status, secret))
                                            }
                                            ?: throw JSONException("Payment response JSON was null")
                                } catch (exception: Exception) {
                                    exception.printStackTrace()
                                    listener.onFailure()
                                }
                            }

                            override fun onFailure(call: Call<ResponseBody>, throwable: Throwable?) {
                                listener.onFailure()
                                throwable?.printStackTrace()
                            }
                        })
                    }

                    override fun onFailedToken(throwable: Throwable?) {
                        listener.onFailure()
                        throwable?.printStackTrace()
                    }
                }
        )
    }

    /**
     * getAsJson may throw JSONException, which stringifyAuthorization absorbs.
     */
    interface IntegrationParameters {
        @Throws(JSONException::class)
        fun getAsJson(): JSONObject
        fun getPaymentProviderName(): String
        fun getPaymentProvider(): String
    }

    @Throws(JSONException::class)
    internal fun getSecret(json: JSONObject): String {
        return if (json.has("info")) {
            val infoJson = json.getJSONObject("info")
            infoJson.optString("secret", "")
        } else {
            if (json.has("integration")) {
                val integrationJson = json.getJSONObject("integration")
                if (integrationJson.has("parameters"))
                    integrationJson.getJSONObject("parameters").optString("clientSecret", "")
                else
                    ""
            } else
                ""
        }
    }

    /**
     * A null or empty orderIdStr selects the form-data endpoints, split into upgrade and regular
     * orders. Any other value sends a JSON CommerceOrder body to the V2 API, and in that case
     * paymentArgs is not used. Each call gets its own key from Idempotency.getIdempotencyKey.
     */
    internal fun getPaymentCall(order: OrderInformation, integrationParameters: IntegrationParameters, paymentArgs: HashMap<String, Any?>, installation: APIInstallation.Installation): Call<ResponseBody> {
        return when {
            order.orderIdStr.isNullOrEmpty() -> {
                when {
                    isUpgradeOrder(order.orderStructs) -> {
                        // This mutates the caller's paymentArgs map, adding "deliverables" for
                        // upgrades or "product_variants" for regular orders before it is encoded.
                        paymentArgs["deliverables"] = UpgradeOrder(order.orderStructs).orderString
                        installation.occasioInstalledAPI.authorizeUpgradeOrderPayment(Idempotency.getIdempotencyKey(), APIRequestUtils.createFormDataRequestBody(paymentArgs))
                    }
                    else -> {
                        paymentArgs["product_variants"] = Order(order.orderStructs).orderString
                        installation.occasioInstalledAPI.authorizeOrderPayment(Idempotency.getIdempotencyKey(), APIRequestUtils.createFormDataRequestBody(paymentArgs))
                    }
                }
            }
            else -> {
                val body = OkHttpFactory.getBody(
                        CommerceOrder.create(
                                order,
                                integrationParameters,
                                null
                        ),
                        OkHttpFactory.getJsonMediaType()
                )
                installation.occasioInstalledAPIV2.authorizeCommercePayment(Idempotency.getIdempotencyKey(), body)
            }
        }
    }

    /**
     * Customer details and the authorization go in as JSON strings, and the provider comes from
     * getPaymentProvider rather than getPaymentProviderName.
     */
    internal fun getPaymentArgs(integrationParameters: IntegrationParameters, productCollectionId: Int, userDetails: JSONObject): HashMap<String, Any?> {
        val paymentArgs = HashMap<String, Any?>()
        paymentArgs["payment_provider"] = integrationParameters.getPaymentProvider()
        paymentArgs["payment_authorization"] = stringifyAuthorization(integrationParameters)
        paymentArgs["customer"] = userDetails.toString()
        if (productCollectionId != -1) {
            paymentArgs["product_collection"] = productCollectionId
        }
        return paymentArgs
    }
}
