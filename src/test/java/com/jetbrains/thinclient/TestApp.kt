package com.jetbrains.thinclient

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.util.Disposer

/** A unit-test application with the given services registered, as the descriptor registers them. */
internal fun newTestApp(vararg services: Class<*>): ApplicationImpl {
  val app = ApplicationImpl(true)
  for (service in services) app.registerService(service.name, service.name)
  ApplicationManager.setApplication(app)
  return app
}

internal fun disposeTestApp(app: ApplicationImpl) {
  Disposer.dispose(app)
  ApplicationManager.setApplication(null)
}

/** Waits up to [timeoutMs] for [condition]. */
internal fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
  val end = System.currentTimeMillis() + timeoutMs
  while (System.currentTimeMillis() < end) {
    if (condition()) return true
    Thread.sleep(10)
  }
  return condition()
}
