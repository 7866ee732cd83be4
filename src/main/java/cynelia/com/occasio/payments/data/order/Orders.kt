package cynelia.com.occasio.payments.data.order

import cynelia.com.occasio.api.retrofit.requests.APIAuthorizePaymentRequest
import cynelia.com.occasio.io.types.any.Struct
import cynelia.com.occasio.scream.schema.collections.StaticDefinedCollection
import org.json.JSONObject

class OrderInformation(val orderIdStr: String?, val orderStructs: StaticDefinedCollection<Struct>?)

class Order(structs: StaticDefinedCollection<Struct>?) {
    val orderString: String = throw UnsupportedOperationException("issue 5")
}

class UpgradeOrder(structs: StaticDefinedCollection<Struct>?) {
    val orderString: String = throw UnsupportedOperationException("issue 5")
}

object CommerceOrder {
    fun create(order: OrderInformation, parameters: APIAuthorizePaymentRequest.IntegrationParameters, extra: JSONObject?): JSONObject = throw UnsupportedOperationException("issue 5")
}
