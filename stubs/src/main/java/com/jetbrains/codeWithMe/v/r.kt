// Stand-in for the host platform's protocol model (obfuscated): what a session offers to a client that wants to join.
package com.jetbrains.codeWithMe.v

data class r(
  private val hostBuildNumber: String,
  private val clientDownloadUrl: String,
  private val jreDownloadUrl: String?,
  private val enabledFeatures: Set<M>,
  private val stunTurnServers: List<zV>?,
) {
  fun f(): String = hostBuildNumber

  fun S(): String = clientDownloadUrl

  fun O(): String? = jreDownloadUrl

  fun v(): Set<M> = enabledFeatures

  fun z(): List<zV>? = stunTurnServers
}
