// Stand-in for the host protocol model: the host's request for the identities of the forwarded SSH agent.
package com.jetbrains.codeWithMe.model

class SshIdentitiesRequest(val requesterProcess: SshRequesterProcessInfo)
