// Stand-in for the host client framework's service: holds the highlighter registration model while its lifetime lives.
package com.jetbrains.rdclient.daemon.components

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.ide.model.highlighterRegistration.HighlighterRegistrationHostModel
import com.jetbrains.rd.util.lifetime.Lifetime

open class FrontendHighlighterRegistrationHost {
  companion object {
    @JvmStatic
    fun getInstance(): FrontendHighlighterRegistrationHost =
      ApplicationManager.getApplication().getService(FrontendHighlighterRegistrationHost::class.java)
  }

  @Volatile var model: HighlighterRegistrationHostModel? = null
    private set

  fun onRegistrationHostModelCreated(lifetime: Lifetime, model: HighlighterRegistrationHostModel) {
    this.model = model
    lifetime.onTermination { if (this.model === model) this.model = null }
  }
}
