/*
 * Caches the string from a_2.c() once, when this file class loads, and returns it from a().
 */
@file:JvmName("b1")

package com.adyen.checkout.card

import e.a.a.a.b.a_2

private val a: String = a_2.c()

fun a(): String = a
