// Stand-in for the host platform's class: a session token and its type (the Authorization scheme).
package com.intellij.codeWithMe.ticket

data class CodeWithMeSessionToken(val token: String, val tokenType: String)
