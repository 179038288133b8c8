package com.jetbrains.thinclient.fs

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.connection.VirtualFileProtocolInitializer
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class VirtualFileProtocolInitializerTest {
  @Test
  fun anEarlierProtocolEndingDoesNotUnbindTheCurrentOne() {
    val first = LifetimeDefinition()
    val second = LifetimeDefinition()
    VirtualFileProtocolInitializer().initialize(Protocol("first", first))
    val current = Protocol("second", second)
    VirtualFileProtocolInitializer().initialize(current)
    first.terminate()
    assertSame(current, ThinClientVirtualFileManager.getInstance().protocol)
    second.terminate()
  }
}
