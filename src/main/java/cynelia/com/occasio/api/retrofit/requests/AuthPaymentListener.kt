/*
 * onSuccess carries a success flag and the response; onFailure carries nothing.
 */
package cynelia.com.occasio.api.retrofit.requests

/**
 * The outcome of APIAuthorizePaymentRequest.authorizePayment.
 */
interface AuthPaymentListener {
    fun onSuccess(success: Boolean, response: APIAuthorizePaymentRequest.PaymentResponse)
    fun onFailure()
}
