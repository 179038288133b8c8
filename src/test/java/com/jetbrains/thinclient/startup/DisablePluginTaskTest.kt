package com.jetbrains.thinclient.startup

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.PluginSyncModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DisablePluginTaskTest {
  /** Runs the file-private task for [pluginId] over [protocol] and returns what it reports. */
  private fun disable(protocol: IProtocol, pluginId: String): Any? {
    val type = Class.forName("com.jetbrains.thinclient.startup.DisablePluginTask")
    val task = type.getDeclaredConstructor(IProtocol::class.java, String::class.java).apply { isAccessible = true }.newInstance(protocol, pluginId)
    val invoke = type.getDeclaredMethod("invoke", Continuation::class.java).apply { isAccessible = true }
    return runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { invoke.invoke(task, it) } }
  }

  @Test
  fun reportsWhatTheHostAnswers() {
    val protocol = Protocol("guest", LifetimeDefinition())
    val requested = mutableListOf<String>()
    protocol.getOrCreateExtension(PluginSyncModel::class) { PluginSyncModel() }.disableOnBackend.setSuspend { requested += it; true }

    assertEquals(true, disable(protocol, "test.plugin"), "the host disabled the plug-in")
    assertEquals(listOf("test.plugin"), requested)
  }
}
