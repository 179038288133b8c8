/*
 * On each UI refresh of one lookup, this listener uses the lookup's item count and the service's
 * enabled flag to decide whether to stop the service's current watch.
 */
package com.jetbrains.thinclient.internal

import com.intellij.codeInsight.lookup.Lookup
import com.intellij.codeInsight.lookup.LookupListener
import com.intellij.codeInsight.lookup.impl.LookupImpl

class ThinClientCompletionLatencyListenerServiceActiveLookupChangedClosure(
  private val newLookup: Lookup,
  private val service: ThinClientCompletionLatencyListenerService
) : LookupListener {

  override fun uiRefreshed() {
    var empty = (newLookup as LookupImpl).items.isEmpty()
    // The emptiness check is inverted while the service is enabled.
    if (ThinClientCompletionLatencyListenerService.isEnabled()) {
      empty = !empty
    }
    // When enabled, this stops the watch once any item is shown; when disabled, it stops only on
    // an empty list.
    if (empty) {
      service.stopCurrentWatch()
    }
  }
}
