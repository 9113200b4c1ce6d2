package com.britevex.kandroid

import com.lorroza.android.commons.util.Logger

/**
 * Short form of a debug-level entry on the given logger.
 */
fun d(logger: Logger, message: String) = logger.debug(message)
