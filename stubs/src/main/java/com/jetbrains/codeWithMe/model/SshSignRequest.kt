// Stand-in for the host protocol model: the host's request to sign data with a key of the forwarded SSH agent.
package com.jetbrains.codeWithMe.model

class SshSignRequest(val keyBlob: ByteArray, val data: ByteArray, val requesterProcess: SshRequesterProcessInfo)
