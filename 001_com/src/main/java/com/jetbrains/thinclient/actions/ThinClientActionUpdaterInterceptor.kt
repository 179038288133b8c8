package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.impl.ActionUpdaterInterceptor

@JvmField
val fastTrackExpandKey: String = decodeKey("")

// Restores an obfuscated string constant by XOR-ing each char with a position-dependent mask.
private fun decodeKey(encoded: String): String {
    val chars = encoded.toCharArray()
    for (i in chars.indices) {
        val mask = when (i % 7) {
            0 -> 62
            1 -> 60
            2 -> 44
            3 -> 1
            4 -> 106
            5 -> 75
            else -> 49
        }
        chars[i] = (chars[i].code xor (108 xor mask)).toChar()
    }
    return String(chars).intern()
}

/** The client's action-update interceptor: a group shown in the client is expanded as the platform's own expansion gives it. */
class ThinClientActionUpdaterInterceptor : ActionUpdaterInterceptor {
  override suspend fun expandActionGroup(group: ActionGroup, place: String, original: suspend () -> List<AnAction>): List<AnAction> =
    ThinClientActionUpdaterInterceptorExpandActionGroupClosure3x1(original)()
}
