// Stand-in for the host platform's class: documentation, given at once or computed later.
package com.intellij.platform.backend.documentation

sealed class DocumentationResult {
  /** Documentation given as HTML. */
  class Documentation(val html: String) : DocumentationResult()

  /** Documentation computed by [supplier] when it is shown; null shows none. */
  class AsyncDocumentation(val supplier: suspend () -> DocumentationResult?) : DocumentationResult()

  companion object {
    @JvmStatic
    fun documentation(html: String): Documentation = Documentation(html)

    @JvmStatic
    fun asyncDocumentation(supplier: suspend () -> DocumentationResult?): DocumentationResult = AsyncDocumentation(supplier)
  }
}
