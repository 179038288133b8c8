// Stand-in for the host rd library's class: a failure reported by the other side of a call.
package com.jetbrains.rd.util.reactive

class RdFault(val reasonTypeFqn: String, val reasonMessage: String, val reasonAsText: String, reason: Throwable? = null) :
  Exception(reasonMessage, reason)
