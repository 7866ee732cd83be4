/*
 * Runs APIAuthorizePaymentRequest.authorizePayment against a MockWebServer whose URL is stored as
 * the API base URL. A first payment fetches an installation token from /installations and sends it
 * as a Bearer header; later payments in the same test reuse that token without asking again. The
 * order decides the endpoint: no id goes to /payments/order with product_variants, an empty id to
 * /payments/upgrade with deliverables, and any other id to /v2/payments/commerce as JSON. Server
 * errors and bodies missing payment fields end in onFailure.
 */
package cynelia.com.occasio.api.retrofit.requests

import cynelia.com.occasio.BaseOccasioApplication
import cynelia.com.occasio.awaitMain
import cynelia.com.occasio.io.types.any.Struct
import cynelia.com.occasio.payments.data.order.OrderInformation
import cynelia.com.occasio.scream.schema.collections.StaticDefinedCollection
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class APIAuthorizePaymentRequestTest {
    /**
     * The base URL must be in preferences before any request is built; commit writes it at once.
     */
    private val server = MockWebServer().apply {
        BaseOccasioApplication.getPreferences().edit().putString(APIInstallation.BASE_URL_KEY, url("/").toString()).commit()
    }
    /**
     * Installation answer carrying token t1.
     */
    private val token = MockResponse().setBody("""{"data": {"token": "t1"}}""")
    /**
     * Payment answer with every field that PaymentResponse is read from.
     */
    private val paid = MockResponse().setBody("""{"data": {"id": "p1", "payment_status": "paid", "collection_reference": "c7", "info": {"secret": "s1"}}}""")
    /**
     * No order id, so it is paid through /payments/order; each line pairs a variant with a
     * quantity.
     */
    private val ordinary = order(null, mapOf("ProductVariant" to 3, "Quantity" to 2), mapOf("ProductVariant" to 4, "Quantity" to 1))

    @After
    fun stop() = server.shutdown()

    private fun reply(vararg responses: MockResponse) = responses.forEach { server.enqueue(it) }

    /**
     * Wraps each line map in a Struct, so keys must match what the request reads (ProductVariant,
     * Quantity, Deliverable).
     */
    private fun order(id: String?, vararg lines: Map<String, Any>) = OrderInformation(id, StaticDefinedCollection(lines.map { Struct(it) }))

    /**
     * Starts one authorization and blocks on the main looper until the listener fires, returning
     * either the PaymentResponse fields or "failure".
     */
    private fun authorize(order: OrderInformation): String {
        var outcome: String? = null
        val params = object : APIAuthorizePaymentRequest.IntegrationParameters {
            override fun getAsJson() = JSONObject().put("card", "tok")
            override fun getPaymentProviderName() = "Card"
            override fun getPaymentProvider() = "stripe"
        }
        APIAuthorizePaymentRequest.authorizePayment(params, order, 7, JSONObject().put("name", "Ada"), object : AuthPaymentListener {
            override fun onSuccess(success: Boolean, response: APIAuthorizePaymentRequest.PaymentResponse) = response.run {
                outcome = "$success $token $status $collectionReference $secret"
            }

            override fun onFailure() = run { outcome = "failure" }
        })
        awaitMain { outcome != null }
        return outcome!!
    }

    @Test
    fun authorizesAnOrder() {
        reply(token, paid)
        assertEquals("true p1 paid c7 s1", authorize(ordinary))
        val installation = server.takeRequest()
        val pay = server.takeRequest()
        val form = pay.body.readUtf8().split('&')
        // Key length 36; the form has 5 fields, one of which lists variant:quantity pairs
        // comma-separated, here 3:2 and 4:1 URL-encoded.
        assertEquals("/installations /payments/order Bearer t1 36 5 true", "${installation.path} ${pay.path} ${pay.getHeader("Authorization")} ${pay.getHeader("Idempotency-Key")!!.length} ${form.size} ${"product_variants=3%3A2%2C4%3A1" in form}")
    }

    @Test
    fun authorizesUpgradeAndCommerceOrdersWithTheKeptToken() {
        // One token response serves both payments, since the second authorization reuses the
        // token.
        reply(token, paid, paid)
        // An empty id with Deliverable lines takes the upgrade path.
        authorize(order("", mapOf("Deliverable" to 5), mapOf("Deliverable" to 6)))
        assertEquals("true p1 paid c7 s1", authorize(OrderInformation("o9", ordinary.orderStructs)))
        // Skips the installation request.
        server.takeRequest()
        val upgrade = server.takeRequest()
        // Deliverables 5 and 6 are sent comma-joined and URL-encoded.
        assertEquals("/payments/upgrade true", "${upgrade.path} ${"deliverables=5%2C6" in upgrade.body.readUtf8().split('&')}")
        val v2 = server.takeRequest()
        // The commerce path sends JSON with the order id, the provider and the integration
        // parameters' JSON as payment_authorization.
        assertEquals("""/v2/payments/commerce Bearer t1 application/json; charset=utf-8 {"order":"o9","payment_provider":"stripe","payment_authorization":{"card":"tok"}}""",
                "${v2.path} ${v2.getHeader("Authorization")} ${v2.getHeader("Content-Type")} ${v2.body.readUtf8()}")
    }

    @Test
    fun failsWithoutTokenOnServerErrorsAndUnusableBodies() {
        // The installation itself fails, so no payment request is made.
        reply(MockResponse().setResponseCode(500))
        assertEquals("failure", authorize(ordinary))
        // A token, then a failing payment, then a payment body holding only an id.
        reply(token, MockResponse().setResponseCode(500), MockResponse().setBody("""{"data": {"id": "p1"}}"""))
        assertEquals("failure failure", "${authorize(ordinary)} ${authorize(ordinary)}")
        // 4 requests: the failed installation, the second installation, and two payments, so the
        // token survived the failed payment.
        assertEquals(4, server.requestCount)
    }
}
