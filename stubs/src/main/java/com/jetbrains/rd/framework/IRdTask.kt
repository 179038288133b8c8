// Stand-in for the host rd library's interface: a running protocol call whose result arrives once.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.reactive.IPropertyView

interface IRdTask<out T> {
  /** Null until the call has finished. */
  val result: IPropertyView<RdTaskResult<T>?>
}
