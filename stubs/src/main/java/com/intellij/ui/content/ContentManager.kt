// Stand-in for the host platform's class: the tabs of a tool window and the selected one.
package com.intellij.ui.content

import java.util.concurrent.CopyOnWriteArrayList

open class ContentManager {
  private val list = CopyOnWriteArrayList<Content>()

  @Volatile var selectedContent: Content? = null
    private set

  val contents: Array<Content> get() = list.toTypedArray()

  fun addContent(content: Content) {
    list.add(content)
    if (selectedContent == null) selectedContent = content
  }

  fun setSelectedContent(content: Content) {
    require(content in list) { "not a content of this manager: " + content.displayName }
    selectedContent = content
  }
}
