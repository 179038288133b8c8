// Stand-in for the host platform's class: how a target is presented (its text).
package com.intellij.platform.backend.presentation

class TargetPresentation private constructor(val presentableText: String) {
  class Builder(private val text: String) {
    fun presentation(): TargetPresentation = TargetPresentation(text)
  }

  companion object {
    @JvmStatic
    fun builder(presentableText: String): Builder = Builder(presentableText)
  }
}
