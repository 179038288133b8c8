// Stand-in for the host platform's class: a link that offers a choice of items and shows the chosen one.
package com.intellij.ui.components

open class DropDownLink<T>(initial: T, val items: List<T>, private val onChoose: (T) -> Unit = {}) : ActionLink(initial.toString(), null) {
  var selectedItem: T = initial
    private set

  fun choose(item: T) {
    selectedItem = item
    text = item.toString()
    onChoose(item)
  }
}
