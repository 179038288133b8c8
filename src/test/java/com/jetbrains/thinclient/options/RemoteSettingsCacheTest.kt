package com.jetbrains.thinclient.options

import javax.swing.JPanel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RemoteSettingsCacheTest {
  @Test
  fun leastRecentlyUsedPageComponentIsDisposedWhenTheCacheIsFull() {
    val cache = ThinClientRemoteSettingsManager.DirectTransferComponentsCache(2)
    val disposed = mutableListOf<String>()
    val first = JPanel()
    val second = JPanel()
    val third = JPanel()
    cache.putAsFirst(first) { disposed.add("first") }
    cache.putAsFirst(second) { disposed.add("second") }
    cache.putAsFirst(first) { disposed.add("first") } // used again: now the most recent
    cache.putAsFirst(third) { disposed.add("third") }

    assertEquals(listOf("second"), disposed)
    assertTrue(cache.contains(first))
    assertFalse(cache.contains(second))
    assertEquals(2, cache.size())
  }
}
