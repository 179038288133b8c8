package com.jetbrains.thinclient.ui.popups

import com.intellij.openapi.project.impl.ProjectImpl
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.ide.model.BeHint
import com.jetbrains.rd.ide.model.BeHintDisplayFlags
import com.jetbrains.rd.ide.model.BeHintSettings
import com.jetbrains.rd.ide.model.LeadsPopupModel
import com.jetbrains.rd.platform.util.terminateProjectLifetime
import com.jetbrains.rdclient.client.getFrontendProjectSession
import com.jetbrains.rdclient.client.getProtocolModel
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import java.util.EnumSet
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** The popups host as the launcher starts it for an opened project (its startup activity). */
class ThinClientPopupsHostTest {
  private val app = newTestApp()
  private val project = ProjectImpl(app, "p", null)
  private val model = getProtocolModel(project.getFrontendProjectSession())

  @AfterEach
  fun tearDown() = disposeTestApp(app)

  @Test
  fun theLeadsPopupTheHostPublishesIsShownUntilItIsReplacedOrTheProjectCloses() = runBlocking {
    ThinClientPopupsHost.Activity().execute(project)
    val leads = LeadsPopupModel("Leads", listOf("alice"))
    model.leadsPopupModel.value = leads
    assertSame(leads, ThinClientPopupsHost.shownLeadsPopup(project))
    model.leadsPopupModel.value = null
    assertNull(ThinClientPopupsHost.shownLeadsPopup(project))

    terminateProjectLifetime(project)
    model.leadsPopupModel.value = LeadsPopupModel("Later", emptyList())
    assertNull(ThinClientPopupsHost.shownLeadsPopup(project))
  }

  @Test
  fun aHintTheHostAsksForGoesToTheHintBuilderWhichStopsAtItsEmptyStringTable() = runBlocking {
    ThinClientPopupsHost.Activity().execute(project)
    val hint = BeHint(BeLabel("hint"), BeHintSettings(EnumSet.of(BeHintDisplayFlags.HideByEscape), 0))
    val error = assertThrows(ExceptionInInitializerError::class.java) { model.hint.value = hint }
    assertTrue(error.cause!!.stackTrace.any { it.className.startsWith(BeHintViewBuilder::class.java.name) })
  }
}
