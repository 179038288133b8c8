// Stand-in for the host platform's class: a list model showing the elements of another one that pass a filter.
package com.intellij.ui.speedSearch

import javax.swing.AbstractListModel
import javax.swing.ListModel

class FilteringListModel<T>(private val original: ListModel<T>?) : AbstractListModel<T>() {
  private var filter: ((T) -> Boolean)? = null
  private var shown: List<T> = emptyList()

  init {
    // follows the changes of the original model
    original?.addListDataListener(object : javax.swing.event.ListDataListener {
      override fun intervalAdded(e: javax.swing.event.ListDataEvent) = refilter()
      override fun intervalRemoved(e: javax.swing.event.ListDataEvent) = refilter()
      override fun contentsChanged(e: javax.swing.event.ListDataEvent) = refilter()
    })
  }

  fun setFilter(filter: ((T) -> Boolean)?) {
    this.filter = filter
  }

  /** Recomputes the shown elements from the original model. */
  fun refilter() {
    val source = original ?: return run { shown = emptyList() }
    val f = filter
    val old = shown.size
    shown = (0 until source.size).map { source.getElementAt(it) }.filter { f == null || f(it) }
    if (old > 0) fireIntervalRemoved(this, 0, old - 1)
    if (shown.isNotEmpty()) fireIntervalAdded(this, 0, shown.size - 1)
  }

  override fun getSize(): Int = shown.size

  override fun getElementAt(index: Int): T = shown[index]
}
