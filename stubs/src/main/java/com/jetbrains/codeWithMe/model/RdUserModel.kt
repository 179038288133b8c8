// Stand-in for the host protocol model: a participant of the session.
package com.jetbrains.codeWithMe.model

data class RdUserModel(val name: String, val clientId: String)
