/*
 * Produces random strings of a fixed length of at least 30, drawn from English upper and lower
 * case letters and digits using SecureRandom.
 */
package com.lorroza.android.oauth.utils

import java.security.SecureRandom
import java.util.Locale

class RandomStringGenerator(length: Int = MIN_STRING_LEN) {

  companion object {
    private var UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    private val LOWER = UPPER.toLowerCase(Locale.ENGLISH)
    private var DIGITS = "0123456789"
    private val ALL_CHARS = (UPPER + LOWER + DIGITS).toCharArray()
    private var MIN_STRING_LEN = 30
  }

  private val random: SecureRandom
  private val buf: CharArray

  init {
    // Any length under 30 is rejected with an IllegalArgumentException.
    if (length < MIN_STRING_LEN) {
      throw IllegalArgumentException()
    }
    this.buf = CharArray(length)
    this.random = SecureRandom()
  }

  fun nextString(): String {
    // Each call refills the same buffer; the returned String is a copy of it.
    for (idx in buf.indices) {
      buf[idx] = ALL_CHARS[random.nextInt(ALL_CHARS.size)]
    }
    return String(buf)
  }
}
