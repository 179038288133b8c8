// Stand-in for the host protocol model: the host's notice that the session ended.
package com.jetbrains.codeWithMe.model

data class Terminated(val reason: GuestTerminationReason, val message: String?)
