// Stand-in for the host platform's class: why the session ended, as told to the client's listeners.
package com.jetbrains.rd.platform.codeWithMe.session

import com.jetbrains.codeWithMe.model.GuestTerminationReason

data class TerminationInfo(val reason: GuestTerminationReason, val message: String?)
