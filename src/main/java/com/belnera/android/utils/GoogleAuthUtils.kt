package com.belnera.android.utils

import java.security.SecureRandom

/**
 * Builds a 16-character secret from a 32-symbol alphabet (A–Z and 2–7), so each character carries
 * 5 bits, giving 80 bits in all.
 */
object GoogleAuthUtils {
    private const val source = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

    fun generalGoogleAuthSecret(): String {
        val sb = StringBuffer()
        // A new SecureRandom per call; every character is drawn uniformly from the alphabet.
        val random = SecureRandom()
        repeat(16) {
            sb.append(source[random.nextInt(source.length)])
        }
        return sb.toString()
    }
}
