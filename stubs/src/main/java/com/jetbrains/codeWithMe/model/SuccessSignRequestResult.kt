// Stand-in for the host protocol model: a signed sign request with its signature blob.
package com.jetbrains.codeWithMe.model

class SuccessSignRequestResult(val signature: ByteArray) : SignRequestResult()
