// Stand-in for the host platform's service: tells when an authorized connection ends and why.
package com.jetbrains.rd.platform.codeWithMe.auth

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.util.reactive.ISource
import com.jetbrains.rd.util.reactive.Signal

open class AuthenticationProvider {
  companion object {
    @JvmStatic
    fun getInstance(): AuthenticationProvider = ApplicationManager.getApplication().getService(AuthenticationProvider::class.java)
  }

  private val authorizedConnectionEnded = Signal<Any?>()

  /** Fires when the authorized connection ends. */
  open fun createAuthorizedConnectionObservable(): ISource<Any?> = authorizedConnectionEnded

  fun fireAuthorizedConnectionEnded(value: Any?) = authorizedConnectionEnded.fire(value)
}
