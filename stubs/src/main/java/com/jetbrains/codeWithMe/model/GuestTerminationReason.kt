// Stand-in for the host protocol model's enum: why a guest session ended.
package com.jetbrains.codeWithMe.model

enum class GuestTerminationReason {
  FREE_SESSION_ENDED, KICKED_BY_HOST, SHUTDOWN, EXIT, ERROR, UNKNOWN, DISCONNECTED
}
