/*
 * Runs three payment authorizations through APIAuthorizePaymentRequest with one card integration
 * and prints each callback's result. The orders are authorized one at a time, and the loop waits
 * on the main looper for each callback before it starts the next.
 */
package cynelia.com.occasio

import cynelia.com.occasio.api.retrofit.requests.APIAuthorizePaymentRequest
import cynelia.com.occasio.api.retrofit.requests.AuthPaymentListener
import cynelia.com.occasio.io.types.any.Struct
import cynelia.com.occasio.payments.data.order.OrderInformation
import cynelia.com.occasio.scream.schema.collections.StaticDefinedCollection
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Authorizes an ordinary order, an upgrade order and an order with an id as the app does, against
 * the API server of the app's setting, and prints each outcome (README: the API stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class AuthorizePayment {
    @Test
    fun run() {
        val card = object : APIAuthorizePaymentRequest.IntegrationParameters {
            override fun getAsJson() = JSONObject().put("card_token", "tok_4242")
            override fun getPaymentProviderName() = "Card"
            override fun getPaymentProvider() = "card"
        }
        // Order would join these lines as "12:2,15:1", and UpgradeOrder would join the
        // deliverables below as "7,8".
        val variants = StaticDefinedCollection(listOf(Struct(mapOf("ProductVariant" to 12, "Quantity" to 2)), Struct(mapOf("ProductVariant" to 15, "Quantity" to 1))))
        val deliverables = StaticDefinedCollection(listOf(Struct(mapOf("Deliverable" to 7)), Struct(mapOf("Deliverable" to 8))))
        // The third order carries an id, so CommerceOrder would put "ord_31" under "order", next
        // to the provider "card".
        for ((name, order) in listOf("order" to OrderInformation(null, variants), "upgrade order" to OrderInformation(null, deliverables),
                "commerce order" to OrderInformation("ord_31", variants))) {
            // This flag is reset for each order and set by whichever callback fires. awaitMain
            // reads it and fails the test if neither callback fires within ten seconds.
            var done = false
            APIAuthorizePaymentRequest.authorizePayment(card, order, 4, JSONObject().put("email", "ada@example.com"), object : AuthPaymentListener {
                override fun onSuccess(success: Boolean, response: APIAuthorizePaymentRequest.PaymentResponse) = response.run {
                    println("$name: onSuccess($success) token=$token status=$status collectionReference=$collectionReference secret=$secret")
                    done = true
                }

                override fun onFailure() = println("$name: onFailure()").also { done = true }
            })
            awaitMain { done }
        }
    }
}
