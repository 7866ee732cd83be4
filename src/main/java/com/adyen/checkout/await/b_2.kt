/*
 * Holds a fixed two-item string list and returns that same list from a().
 */
@file:JvmName("b_2")

package com.adyen.checkout.await

private val a = listOf(
    "blik",
    "mbway"
)

fun a(): List<String> = a
