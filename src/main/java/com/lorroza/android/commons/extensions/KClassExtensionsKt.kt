@file:JvmName("KClassExtensionsKt")

package com.lorroza.android.commons.extensions

import kotlin.reflect.KClass

/**
 * Provides [text] scoped to the fully qualified name of the receiver's Java class
 */
fun <T : Any> KClass<T>.namespace(text: String): String = "${java.name}.$text"
