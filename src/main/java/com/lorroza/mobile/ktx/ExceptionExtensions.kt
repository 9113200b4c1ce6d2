/*
 * Renders a throwable's full stack trace, including its causes, into a String.
 */
package com.lorroza.mobile.ktx

import java.io.PrintWriter
import java.io.StringWriter

fun Throwable.asString(): String {
    val writer = StringWriter()
    printStackTrace(PrintWriter(writer))
    return writer.toString()
}
