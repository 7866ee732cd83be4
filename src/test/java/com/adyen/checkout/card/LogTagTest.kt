/*
 * Asserts that the call yields "CO.b1" and returns the same String object each time.
 */
package com.adyen.checkout.card

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class LogTagTest {
    @Test
    fun tagIsTheCallingClassComputedOnce() {
        assertEquals("CO.b1", a())
        assertSame(a(), a())
    }
}
