// Stand-in for the host platform's service: SSH connection facilities; here the factory of the connector to the user's SSH agent.
package com.intellij.ssh

import com.jcraft.jsch.agentproxy.Connector
import java.util.function.Supplier

class SshConnectionService {
  /** Makes a connector to the user's SSH agent with a description of it, or null when no agent is set up. */
  @Volatile
  var agentProxyConnectorFactory: Supplier<Pair<Connector, String>?> = Supplier { null }

  companion object {
    private val instance = SshConnectionService()

    @JvmStatic
    fun getInstance(): SshConnectionService = instance
  }
}
