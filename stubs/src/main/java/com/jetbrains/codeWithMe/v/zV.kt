// Stand-in for the host platform's protocol model (obfuscated): a STUN or TURN server a host offers, with its credentials.
package com.jetbrains.codeWithMe.v

data class zV(private val url: String, private val username: String?, private val password: String?) {
  fun v(): String = url

  fun d(): String? = username

  fun z(): String? = password
}
