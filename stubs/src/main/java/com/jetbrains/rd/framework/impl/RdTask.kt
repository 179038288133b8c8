// Stand-in for the host rd library's class: a task whose result is set once and told to its listeners.
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.IRdTask
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.reactive.Property

class RdTask<T> : IRdTask<T> {
  override val result: Property<RdTaskResult<T>?> = Property(null)

  /** Finishes the task with [value]. */
  fun set(value: T) {
    result.set(RdTaskResult.Success(value))
  }

  companion object {
    /** A task already finished with [value]. */
    @JvmStatic
    fun <T> fromResult(value: T): RdTask<T> = RdTask<T>().apply { set(value) }
  }
}
