// Stand-in for the host platform's class: how a guest session ended.
package com.jetbrains.rd.platform.codeWithMe.session

import com.jetbrains.codeWithMe.model.GuestTerminationReason

data class GuestSessionInfo(val reason: GuestTerminationReason, val message: String?)
