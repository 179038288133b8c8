// Stand-in for the host protocol model: one identity of the forwarded SSH agent (public key blob and comment).
package com.jetbrains.codeWithMe.model

class SshIdentity(val keyBlob: ByteArray, val comment: String)
