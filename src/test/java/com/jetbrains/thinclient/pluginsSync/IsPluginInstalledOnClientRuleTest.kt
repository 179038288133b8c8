package com.jetbrains.thinclient.pluginsSync

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.intellij.ide.plugins.InstalledPluginsState
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.ide.plugins.PluginStateManager
import com.intellij.openapi.extensions.PluginId
import com.jetbrains.rd.ide.model.PluginSyncModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.startup.ClientConfig
import com.jetbrains.thinclient.startup.ClientProtocolConnector
import com.jetbrains.thinclient.waitFor
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class IsPluginInstalledOnClientRuleTest {
  private val handler = ThinClientLanguagePluginsSyncManagerRegisterIsPluginInstalledOnClientHandlerClosure()

  /** A plug-in whose descriptor only tells its id and name (all the rule and the sync read). */
  private fun descriptor(id: String) =
    java.lang.reflect.Proxy.newProxyInstance(IdeaPluginDescriptor::class.java.classLoader, arrayOf(IdeaPluginDescriptor::class.java)) { _, method, _ ->
      when (method.name) {
        "getPluginId" -> PluginId.getId(id)
        "getName" -> id
        else -> throw UnsupportedOperationException(method.name)
      }
    } as IdeaPluginDescriptor

  /** Loads a plug-in. */
  private fun load(id: String) = PluginManagerCore.register(descriptor(id))

  @Test
  fun installedInThisRunOrLoadedAndNotYetCheckedCountsAsInstalled() = runBlocking {
    InstalledPluginsState.getInstance().onPluginInstall(PluginId.getId("test.justInstalled"))
    assertTrue(handler(Lifetime.eternal, "test.justInstalled"), "installed in this run")

    load("test.loaded")
    assertTrue(handler(Lifetime.eternal, "test.loaded"), "loaded and not checked yet")

    ThinClientLanguagePluginsSyncManager.alreadyCheckedPlugins.add(PluginId.getId("test.loaded"))
    assertFalse(handler(Lifetime.eternal, "test.loaded"), "loaded but already compared with the host")

    assertFalse(handler(Lifetime.eternal, "test.unknown"), "neither installed nor loaded")
  }

  @Test
  fun aNewProtocolAnswersTheHostAndInstallsAndUninstallsTheClientsPluginsOnTheHostWhileItLives() {
    val app = newTestApp()
    // the descriptor's protocol initializer, joined as the launcher joins it
    app.addExtension("com.intellij.frontendProtocolInitializer", ThinClientLanguagePluginsSyncManager.ProtocolInitializer())
    val lifetime = LifetimeDefinition()
    try {
      ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { server ->
        val protocol = runBlocking {
          ClientProtocolConnector.connect(lifetime, ClientConfig(URI("tcp://${server.inetAddress.hostAddress}:${server.localPort}"))) {}
        }.z()
        val model = protocol.getOrCreateExtension(PluginSyncModel::class) { PluginSyncModel() }
        val hostCalls = CopyOnWriteArrayList<String>()
        model.installOnBackend.setSuspend { id -> hostCalls.add("install $id"); true }
        model.uninstallOnBackend.setSuspend { id -> hostCalls.add("uninstall $id"); false }

        load("test.onClient")
        assertTrue(model.isPluginInstalledOnClient.sync("test.onClient"), "the host's question is answered by the rule")

        PluginStateManager.fireState(descriptor("test.lang"), true)
        PluginStateManager.fireState(descriptor("test.lang"), false)
        assertTrue(waitFor { hostCalls.size == 2 })
        assertEquals(setOf("install test.lang", "uninstall test.lang"), hostCalls.toSet())

        lifetime.terminate()
        PluginStateManager.fireState(descriptor("test.late"), true)
        Thread.sleep(200)
        assertEquals(2, hostCalls.size, "no longer once the protocol has ended")
      }
    }
    finally {
      lifetime.terminate()
      disposeTestApp(app)
    }
  }
}
