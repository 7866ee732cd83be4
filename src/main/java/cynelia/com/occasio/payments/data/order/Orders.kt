package cynelia.com.occasio.payments.data.order

import cynelia.com.occasio.api.retrofit.requests.APIAuthorizePaymentRequest
import cynelia.com.occasio.io.types.any.Struct
import cynelia.com.occasio.scream.schema.collections.StaticDefinedCollection
import cynelia.com.occasio.update_notifications.SubscriptDefaults
import org.json.JSONObject

/**
 * What is being paid for: an order id (set for orders placed through the commerce API) and the
 * order's lines.
 */
class OrderInformation(val orderIdStr: String?, val orderStructs: StaticDefinedCollection<Struct>?)

private fun StaticDefinedCollection<Struct>?.join(line: (Struct) -> String) =
        this?.values.orEmpty().joinToString(",", transform = line)

private fun Struct.field(key: String) = subscript(key, SubscriptDefaults())

/**
 * An ordinary order as the form API takes it: "variant:quantity" per line, comma-separated,
 * e.g. "12:2,15:1" from each struct's "ProductVariant" and "Quantity".
 */
class Order(structs: StaticDefinedCollection<Struct>?) {
    val orderString: String = structs.join { "${it.field("ProductVariant")}:${it.field("Quantity")}" }
}

/**
 * An upgrade order: the structs' "Deliverable" ids, comma-separated, e.g. "7,8".
 */
class UpgradeOrder(structs: StaticDefinedCollection<Struct>?) {
    val orderString: String = structs.join { "${it.field("Deliverable")}" }
}

/**
 * The JSON body of the commerce (V2) authorization: {"order", "payment_provider",
 * "payment_authorization"} plus the keys of extra, when given.
 */
object CommerceOrder {
    fun create(order: OrderInformation, parameters: APIAuthorizePaymentRequest.IntegrationParameters, extra: JSONObject?): JSONObject {
        val json = JSONObject()
                .put("order", order.orderIdStr)
                .put("payment_provider", parameters.getPaymentProvider())
                .put("payment_authorization", parameters.getAsJson())
        extra?.keys()?.forEach { json.put(it, extra.get(it)) }
        return json
    }
}
