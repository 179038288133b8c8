package com.jetbrains.thinclient.unattendedHost.settings

import com.intellij.openapi.application.ApplicationManager
import java.util.concurrent.ConcurrentHashMap

/** Domains the user trusts (an application service): links to them open without asking. Domains compare case-insensitively. */
class TrustedDomainsSettings {
  companion object {
    fun getInstance(): TrustedDomainsSettings = ApplicationManager.getApplication().getService(TrustedDomainsSettings::class.java)
  }

  private val domains = ConcurrentHashMap.newKeySet<String>()

  fun makeTrusted(domain: String) {
    domains.add(domain.lowercase())
  }

  fun isTrusted(domain: String): Boolean = domain.lowercase() in domains
}
