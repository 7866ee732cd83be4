package cynelia.com.occasio.io.types.any

import cynelia.com.occasio.update_notifications.SubscriptDefaults

class Struct {
    fun subscript(key: String, defaults: SubscriptDefaults): Any? = throw UnsupportedOperationException("issue 5")
}
