package com.jetbrains.thinclient.connection.certificate

import java.security.cert.X509Certificate
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Primitive
import org.bouncycastle.asn1.ASN1String

/** Reads text values of certificate extensions. */
object CertificateExtensions {
  /** The text of the extension [oid] of [certificate]; fails when the certificate has no such extension or it holds no text. */
  fun readExtensionValue(certificate: X509Certificate, oid: String): String {
    val extension = certificate.getExtensionValue(oid) ?: throw IllegalArgumentException("the certificate has no extension $oid")
    val value = ASN1Primitive.fromByteArray(ASN1OctetString.getInstance(extension).octets)
    return (value as? ASN1String)?.string ?: throw IllegalArgumentException("the extension $oid holds no text")
  }
}
