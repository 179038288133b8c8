// Stand-in for the host protocol model: the host's answer to a full value request, a value or an error.
package com.jetbrains.codeWithMe.model

data class FullValueStartEvalCallResult(val result: String?, val errorMessage: String?)
