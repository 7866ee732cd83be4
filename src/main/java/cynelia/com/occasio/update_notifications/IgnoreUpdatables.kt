package cynelia.com.occasio.update_notifications

/**
 * Reads a value once, without subscribing to its later updates.
 */
enum class IgnoreUpdatables {
    CONSTANT
}
