/*
 * Derives a PKCE S256 code challenge from a code verifier. The verifier's bytes are hashed with
 * SHA-256, and the digest is Base64url-encoded with no padding or line breaks.
 */
package com.lorroza.android.oauth.utils

import android.util.Base64
import androidx.annotation.VisibleForTesting
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class CodeChallengeHelper {

  companion object {

    fun s256(codeVerifier: String): String {
      try {
        val digest = MessageDigest.getInstance("SHA-256")
        // ISO_8859_1 maps each character to one byte, so an ASCII verifier hashes to the same
        // bytes it would under ASCII.
        val ascii = Charset.forName("ISO_8859_1")
        val bytes = codeVerifier.toByteArray(ascii)
        digest.update(bytes)
        return base64UrlEncode(digest.digest())
      } catch (e: NoSuchAlgorithmException) {
        // Should not happen because we always have SHA-256
        throw RuntimeException(e)
      } catch (e: UnsupportedEncodingException) {
        throw RuntimeException(e)
      }

    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun base64UrlEncode(arg: ByteArray): String {
      // A 32-byte SHA-256 digest encodes to 43 characters once padding is dropped.
      return Base64.encodeToString(arg, Base64.URL_SAFE or
        Base64.NO_PADDING or
        Base64.NO_WRAP)
    }

  }
}
