// Stand-in for the host protocol model: the local process that asks the SSH agent to sign, as the host reports it.
package com.jetbrains.codeWithMe.model

class SshRequesterProcessInfo(
  val pid: Int,
  val executable: String,
  val fullCommandLine: String,
  val processTree: String?,
)
