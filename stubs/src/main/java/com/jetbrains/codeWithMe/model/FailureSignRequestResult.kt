// Stand-in for the host protocol model: a sign request that was not signed.
package com.jetbrains.codeWithMe.model

class FailureSignRequestResult : SignRequestResult()
