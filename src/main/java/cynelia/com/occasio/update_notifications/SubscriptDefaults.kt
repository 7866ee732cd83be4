package cynelia.com.occasio.update_notifications

/**
 * Options for reading a field of a Struct; the defaults read the field as it is.
 */
class SubscriptDefaults
