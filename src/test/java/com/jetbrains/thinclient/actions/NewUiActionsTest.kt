package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.NewUiValue
import com.jetbrains.thinclient.settings.BaseChangeUiAction
import com.jetbrains.thinclient.settings.EnableNewUiClientAction
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class NewUiActionsTest {
  private val initial = ExperimentalUI.isNewUI()

  @AfterEach
  fun restore() = NewUiValue.setEnabled(initial)

  private fun event() = AnActionEvent(null, Presentation(), "test")

  @Test
  fun `switching the UI flips between the new and the classic UI`() {
    NewUiValue.setEnabled(false)
    BaseChangeUiAction().actionPerformed(event())
    assertTrue(ExperimentalUI.isNewUI())
    BaseChangeUiAction().actionPerformed(event())
    assertFalse(ExperimentalUI.isNewUI())
  }

  @Test
  fun `the enable action shows only in the classic UI and the main group only in the new UI`() {
    for (newUi in listOf(true, false)) {
      NewUiValue.setEnabled(newUi)
      val enable = event().also { EnableNewUiClientAction().update(it) }
      val group = event().also { ThinClientCodeWithMeMainGroup().update(it) }
      assertEquals(!newUi, enable.presentation.isEnabledAndVisible)
      assertEquals(newUi, group.presentation.isEnabledAndVisible)
    }
  }
}
