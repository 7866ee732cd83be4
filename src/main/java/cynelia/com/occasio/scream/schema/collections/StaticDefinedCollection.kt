package cynelia.com.occasio.scream.schema.collections

class StaticDefinedCollection<T>(val values: List<T>)
