package com.intellij.platform.split.connection.v.f

import org.bouncycastle.asn1.ASN1ObjectIdentifier

/** The object identifier of the certificate extension that holds the licence server's URL. */
object Z {
  /** Set by whoever issues the session certificates; there is no default. */
  @Volatile
  var oid: String? = null

  fun v(): ASN1ObjectIdentifier = ASN1ObjectIdentifier(oid ?: throw IllegalStateException("no licence server extension known"))
}
