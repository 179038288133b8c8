// Stand-in for the host platform's interface: turns a session ticket into a session token.
package com.intellij.codeWithMe.ticket

fun interface CodeWithMeSessionTicketDecoder {
  fun decode(ticket: String): CodeWithMeSessionToken
}
