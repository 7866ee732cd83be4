package cynelia.com.occasio.scream.schema.collections

/**
 * A fixed list of values, such as the lines of an order.
 */
class StaticDefinedCollection<T>(val values: List<T>)
