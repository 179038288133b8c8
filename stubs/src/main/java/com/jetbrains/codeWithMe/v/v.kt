// Stand-in for the host platform's protocol model (obfuscated): a client's request to open a session.
package com.jetbrains.codeWithMe.v

data class v(
  val clientBuildNumber: String,
  val clientPlatform: String,
  val clientQuicEndpoint: o?,
  val clientCapabilities: List<String>,
  val clientUserMoniker: o?,
)
