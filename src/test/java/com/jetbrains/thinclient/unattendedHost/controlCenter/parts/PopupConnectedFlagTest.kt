package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.diagnostics.ThinClientConnectionState
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PopupConnectedFlagTest {
  @Test
  fun onlyTheConnectedStateMarksThePopupConnected() = runBlocking {
    val connected = Property(false)
    val closure = PopupCustomValuesInsertCustomValuesFromClientClosure3x1(connected)
    closure(ThinClientConnectionState.Connected)
    assertTrue(connected.value)
    closure(ThinClientConnectionState.Connecting)
    assertFalse(connected.value)
    closure(ThinClientConnectionState.Connected)
    closure(ThinClientConnectionState.Disconnected)
    assertFalse(connected.value)
  }
}
