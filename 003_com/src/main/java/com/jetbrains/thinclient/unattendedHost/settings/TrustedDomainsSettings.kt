package com.jetbrains.thinclient.unattendedHost.settings

import java.util.concurrent.ConcurrentHashMap

/** Domains the user trusts: links to them open without asking. Domains compare case-insensitively. */
class TrustedDomainsSettings {
  private val domains = ConcurrentHashMap.newKeySet<String>()

  fun makeTrusted(domain: String) {
    domains.add(domain.lowercase())
  }

  fun isTrusted(domain: String): Boolean = domain.lowercase() in domains
}
