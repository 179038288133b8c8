/*
 * Before all documents are saved, submits a save-all request through the async executor of the
 * frontend app session. Then, when an agreement is present, it sets the shared flag in
 * FrontendSaveAndSyncHandlerListener back to a non-null value.
 */
package com.jetbrains.thinclient.document.listeners

import com.intellij.ide.coroutines.AgreementSource
import com.intellij.openapi.fileEditor.FileDocumentManagerListener
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.thinclient.document.requests.FrontendSaveAllRequest
import com.jetbrains.thinclient.getFrontendAppSession

class FrontendSaveAllDocumentsListener : FileDocumentManagerListener {

  override fun beforeAllDocumentsSaving() {
    FrontendAsyncRequestExecutor.getInstance(getFrontendAppSession()).submitRequest(FrontendSaveAllRequest());
    // Resetting the flag keeps the refresh and settings requests enabled, since a null flag makes
    // that listener skip them.
    if (AgreementSource.getAgreement() !== null) {
      FrontendSaveAndSyncHandlerListener.paramName = "";
    }
  }
}
