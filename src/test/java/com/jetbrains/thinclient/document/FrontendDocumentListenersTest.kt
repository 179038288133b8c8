package com.jetbrains.thinclient.document

import com.intellij.ide.SaveAndSyncHandler
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientSessionsUtil
import com.jetbrains.rd.ide.model.RdRefreshRequest
import com.jetbrains.rd.ide.model.RdSaveAllRequest
import com.jetbrains.rd.ide.model.RdSaveSettingsRequest
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.listeners.FrontendSaveAllDocumentsListener
import com.jetbrains.thinclient.document.listeners.FrontendSaveAndSyncHandlerListener
import com.jetbrains.thinclient.setFrontendAppSession
import javax.swing.SwingUtilities
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FrontendDocumentListenersTest {
  private val session = ClientSessionsUtil.getCurrentSession(ApplicationImpl(true))

  @AfterEach
  fun tearDown() {
    setFrontendAppSession(null)
  }

  @Test
  fun savingAllDocumentsAsksTheHostToSaveAll() {
    setFrontendAppSession(session)
    FrontendSaveAllDocumentsListener().beforeAllDocumentsSaving()
    assertInstanceOf(RdSaveAllRequest::class.java, FrontendAsyncRequestExecutor.getInstance(session).submittedModels.last())
  }

  @Test
  fun savingAllDocumentsWithoutAHostFails() {
    assertThrows(IllegalStateException::class.java) { FrontendSaveAllDocumentsListener().beforeAllDocumentsSaving() }
  }

  @Test
  fun refreshAndSaveAreForwardedWithTheSaveTaskFlags() {
    setFrontendAppSession(session)
    val listener = FrontendSaveAndSyncHandlerListener()
    val executor = FrontendAsyncRequestExecutor.getInstance(session)
    val before = executor.submittedModels.size

    listener.beforeRefresh()
    listener.beforeSave(SaveAndSyncHandler.SaveTask(true), false)
    SwingUtilities.invokeAndWait {} // the save request is sent later on the UI thread

    val sent = executor.submittedModels.drop(before)
    assertEquals(2, sent.size)
    assertInstanceOf(RdRefreshRequest::class.java, sent[0])
    val save = assertInstanceOf(RdSaveSettingsRequest::class.java, sent[1])
    assertTrue(save.forceSavingAllSettings)
    assertEquals(false, save.forceExecuteImmediately)
  }

  @Test
  fun refreshAndSaveWithoutAHostSendNothing() {
    val executor = FrontendAsyncRequestExecutor.getInstance(session)
    val before = executor.submittedModels.size
    val listener = FrontendSaveAndSyncHandlerListener()
    listener.beforeRefresh()
    listener.beforeSave(SaveAndSyncHandler.SaveTask(false), true)
    SwingUtilities.invokeAndWait {}
    assertEquals(before, executor.submittedModels.size)
  }
}
