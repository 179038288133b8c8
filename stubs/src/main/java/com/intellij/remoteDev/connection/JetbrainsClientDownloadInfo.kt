// Stand-in for the host platform's class: what a client needs to download a build that fits the host.
package com.intellij.remoteDev.connection

import com.jetbrains.codeWithMe.v.M

data class JetbrainsClientDownloadInfo(
  val hostBuildNumber: String,
  val compatibleClientUrl: String,
  val compatibleJreUrl: String?,
  val enabledFeatures: Set<M>,
)
