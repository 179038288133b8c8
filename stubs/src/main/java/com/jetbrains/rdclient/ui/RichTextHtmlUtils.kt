// Stand-in for the host client framework's helper: turns the host's attributed rich text into plain HTML.
package com.jetbrains.rdclient.ui

object RichTextHtmlUtils {
  /** The HTML with the host's attribute markers (`<attr ...>` tags) replaced by spans; null for blank input. */
  fun highlightAttributedParts(html: String): String? {
    if (html.isBlank()) return null
    return html.replace(Regex("<attr([^>]*)>"), "<span$1>").replace("</attr>", "</span>")
  }
}
