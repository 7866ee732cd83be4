/*
 * Wraps a boolean, a nullable string or a number in one sealed type, for an exhaustive when.
 */
package cynelia.com.occasio.io.types

sealed class PrimitiveWrapper {
    class Boolean(val value: kotlin.Boolean) : PrimitiveWrapper()
    class String(val value: kotlin.String?) : PrimitiveWrapper()
    class Number(val value: kotlin.Number) : PrimitiveWrapper()
}
