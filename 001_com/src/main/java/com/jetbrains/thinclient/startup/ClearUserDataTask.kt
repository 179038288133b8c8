/*
 * Invokes, by reflection on target, the method returned from r.d with the arguments from r.a, then
 * removes userDataKey from the application's user data.
 */
package com.jetbrains.thinclient.startup

import com.intellij.ide.remote.proxy.zC
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.removeUserData
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.r
import java.lang.reflect.InvocationTargetException

private class ClearUserDataTask(private val target: zC,
                                private val pluginId: String,
                                private val userDataKey: Key<String>) : () -> Unit {
    override fun invoke() {
        clearUserData()
    }

    private fun clearUserData() {
        // The target method and its arguments are resolved from encoded keys and called reflectively
        val key = 45555382155398L
        val mixed = key xor 0x2beb2f070d8bL
        // Splits mixed into its high 32 bits as an Int and its low 32 bits as a Long.
        val arguments = r.a((mixed ushr 32).toInt(), mixed shl 32 ushr 32, pluginId)
        val method = r.d(-251259623731894772L, key)
        try {
            method.invoke(target, *arguments)
        } catch (e: InvocationTargetException) {
            // Rethrows the invoked method's own exception, so when it throws, userDataKey is not
            // removed.
            throw e.targetException
        }

        application.removeUserData(userDataKey)
    }
}
