package com.adyen.checkout.card

/**
 * The result of a card validation.
 */
enum class c0 {

    /**
     * The data is valid.
     */
    VALID,

    /**
     * The card number contains illegal characters.
     */
    INVALID_ILLEGAL_CHARACTERS,

    /**
     * The card number doesn't pass the Luhn check.
     */
    INVALID_LUHN_CHECK,

    /**
     * The card number is too short.
     */
    INVALID_TOO_SHORT,

    /**
     * The card number is too long.
     */
    INVALID_TOO_LONG,

    /**
     * The card brand is not supported.
     */
    INVALID_UNSUPPORTED_BRAND
}
