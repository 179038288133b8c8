package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshIdentitiesRequest
import com.jetbrains.codeWithMe.model.SshIdentity
import com.jetbrains.codeWithMe.model.SshSignRequest
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection

/** Answers the host's SSH agent requests with a local agent reached through [agentProxy]. */
internal class SshAgentConnectionOverProxy(private val agentProxy: AgentProxy) : SshAgentConnection {
  override fun requestIdentities(request: SshIdentitiesRequest): List<SshIdentity> =
    agentProxy.identities.map { SshIdentity(it.blob, String(it.comment, Charsets.UTF_8)) }

  /** The agent's signature, or a failure when the agent does not hold the key or did not sign. */
  override fun sign(request: SshSignRequest): SignRequestResult {
    // AgentProxy.sign reads a signature even out of the agent's failure answer, so only keys the agent holds are asked for
    if (agentProxy.identities.none { it.blob.contentEquals(request.keyBlob) }) return FailureSignRequestResult()
    val signature = agentProxy.sign(request.keyBlob, request.data)
    return if (signature == null || signature.isEmpty()) FailureSignRequestResult() else SuccessSignRequestResult(signature)
  }
}
