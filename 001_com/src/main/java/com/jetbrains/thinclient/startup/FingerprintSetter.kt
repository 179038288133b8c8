/*
 * When invoked, joins the certificate hash bytes into space-separated text and passes it to the
 * flag source as the fingerprint.
 */
package com.jetbrains.thinclient.startup

internal class FingerprintSetter(uiFlagSource: FlagSource, certHash: ByteArray) : () -> Unit {
  private val uiFlagSource = uiFlagSource
  private val certHash = certHash
  override fun invoke() {
    uiFlagSource.setFingerprintString(certHash.joinToString(separator = " ") { it.byteToText() })
  }
}
