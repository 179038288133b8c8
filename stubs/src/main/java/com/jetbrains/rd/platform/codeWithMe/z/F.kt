// Stand-in for the host platform's (obfuscated) class: what a client knows of the session it joined.
package com.jetbrains.rd.platform.codeWithMe.z

import com.jetbrains.codeWithMe.v.A
import com.jetbrains.codeWithMe.v.o
import com.jetbrains.rd.platform.codeWithMe.v.D
import java.net.URI

data class F(
  val sessionId: String,
  val uri: URI,
  val hostName: String,
  val hostBuildNumber: String,
  val sessionMoniker: o?,
  val sessionMonikerName: String?,
  val joinResponse: A,
  val tokenHandler: D,
)
