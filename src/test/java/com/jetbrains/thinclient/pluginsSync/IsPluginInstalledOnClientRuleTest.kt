package com.jetbrains.thinclient.pluginsSync

import com.intellij.ide.plugins.InstalledPluginsState
import com.intellij.ide.plugins.PluginManagerCore
import com.intellij.openapi.extensions.PluginId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.testPlugin
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class IsPluginInstalledOnClientRuleTest {
  private val handler = ThinClientLanguagePluginsSyncManagerRegisterIsPluginInstalledOnClientHandlerClosure()

  /** Loads a plug-in. */
  private fun load(id: String) = PluginManagerCore.register(testPlugin(id))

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
}
