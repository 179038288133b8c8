package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.openapi.util.registry.Registry

/**
 * How the client reaches an SSH agent of its own: in the primary mode it talks to the agent directly, in the secondary
 * mode through a helper process. The mode is the registry value `thinclient.ssh.agent.mode`
 * ("primary" by default, "secondary", or "off" to skip preparing the agent).
 */
object IsolatedSshAgentConnector {
  private val mode: String get() = Registry.get("thinclient.ssh.agent.mode", "primary").asString()

  fun isPrimaryMode(): Boolean = mode == "primary"

  fun isSecondaryMode(): Boolean = mode == "secondary"

  /** True when the agent is not to be prepared at all. */
  fun shouldSkipWork(): Boolean = mode == "off"
}
