// Stand-in for the host platform's class: the modality a piece of UI work runs in.
package com.intellij.openapi.application

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class ModalityState private constructor(private val name: String) {
  override fun toString(): String = name

  /** Whether work asking for [requested] may run in this modality: the same one, or either is ANY. */
  fun accepts(requested: ModalityState): Boolean = this === ANY || requested === ANY || this === requested

  /** Whether this modality has modal dialogs [other] lacks; no modal dialog is tracked here, so none does. */
  fun dominates(other: ModalityState): Boolean = false

  companion object {
    private val ANY = ModalityState("ANY")
    private val NON_MODAL = ModalityState("NON_MODAL")

    @JvmStatic fun any(): ModalityState = ANY
    @JvmStatic fun nonModal(): ModalityState = NON_MODAL
    @JvmStatic fun defaultModalityState(): ModalityState = NON_MODAL
    /** No modal dialog is tracked here, so the current modality is always non-modal. */
    @JvmStatic fun current(): ModalityState = NON_MODAL
  }
}

/** The modality as a coroutine context element. */
class ModalityStateElement(val modalityState: ModalityState) : AbstractCoroutineContextElement(Key) {
  companion object Key : CoroutineContext.Key<ModalityStateElement>
}

fun ModalityState.asContextElement(): CoroutineContext = ModalityStateElement(this)
