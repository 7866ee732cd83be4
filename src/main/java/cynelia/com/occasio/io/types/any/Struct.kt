package cynelia.com.occasio.io.types.any

import cynelia.com.occasio.update_notifications.SubscriptDefaults

/**
 * A record of named fields, such as one line of an order ("ProductVariant", "Quantity").
 */
class Struct(private val fields: Map<String, Any?> = emptyMap()) {
    /** The field named key, or null when the struct has none. */
    fun subscript(key: String, defaults: SubscriptDefaults): Any? = fields[key]
}
