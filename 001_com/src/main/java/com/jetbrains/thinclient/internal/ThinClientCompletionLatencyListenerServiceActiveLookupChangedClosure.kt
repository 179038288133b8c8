package com.jetbrains.thinclient.internal

import com.intellij.codeInsight.lookup.Lookup
import com.intellij.codeInsight.lookup.LookupListener
import com.intellij.codeInsight.lookup.impl.LookupImpl

class ThinClientCompletionLatencyListenerServiceActiveLookupChangedClosure internal constructor(
  private val newLookup: Lookup,
  private val outer: ThinClientCompletionLatencyListenerService,
) : LookupListener {
  override fun uiRefreshed() {
    val marker = ThinClientCompletionLatencyListenerService.stateMarker()
    var empty = (newLookup as LookupImpl).items.isEmpty()
    // A set marker inverts the check, so the watch stops once items are shown
    if (marker != null) {
      empty = !empty
    }
    if (empty) {
      outer.stopCurrentWatch()
    }
  }
}
