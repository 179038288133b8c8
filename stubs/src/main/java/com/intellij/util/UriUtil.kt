// Stand-in for the host platform's URI helpers.
@file:JvmName("UriUtilKt")
package com.intellij.util

import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/** The `name=value` pairs of [uri]'s fragment (`#a=1&b=2`), decoded. */
fun getFragmentParameters(uri: URI): Map<String, String> {
  val fragment = uri.rawFragment ?: return emptyMap()
  return fragment.split('&').filter { it.isNotEmpty() }.associate {
    val name = it.substringBefore('=')
    val value = it.substringAfter('=', "")
    URLDecoder.decode(name, StandardCharsets.UTF_8) to URLDecoder.decode(value, StandardCharsets.UTF_8)
  }
}

/** The `name=value` pairs of this URI's fragment, decoded. */
@get:JvmName("fragmentParametersOf")
val URI.fragmentParameters: Map<String, String>
  get() = getFragmentParameters(this)

/** This URI with its fragment replaced by [fragment] (none when null). */
fun URI.withFragment(fragment: String?): URI = URI(scheme, schemeSpecificPart, fragment)
