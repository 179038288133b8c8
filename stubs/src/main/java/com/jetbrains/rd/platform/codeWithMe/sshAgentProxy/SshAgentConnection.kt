// Stand-in for the host platform's interface: a connection to an SSH agent that answers the host's agent requests.
package com.jetbrains.rd.platform.codeWithMe.sshAgentProxy

import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshIdentitiesRequest
import com.jetbrains.codeWithMe.model.SshIdentity
import com.jetbrains.codeWithMe.model.SshSignRequest

interface SshAgentConnection {
  /** The identities (public key blobs with comments) the agent holds. */
  fun requestIdentities(request: SshIdentitiesRequest): List<SshIdentity>

  /** Signs the request's data with the key of the request's blob. */
  fun sign(request: SshSignRequest): SignRequestResult
}
