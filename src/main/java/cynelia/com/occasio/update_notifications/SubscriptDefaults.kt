package cynelia.com.occasio.update_notifications

class SubscriptDefaults
