// Stand-in for the host platform's class: a participant of the session.
package com.jetbrains.rd.platform.codeWithMe.users

data class User(val name: String, val clientIdValue: String?)
