// Stand-in for the host rd library's class: the outcome of a protocol call.
package com.jetbrains.rd.framework

sealed class RdTaskResult<out T> {
  class Success<out T>(val value: T) : RdTaskResult<T>()
  class Cancelled<out T> : RdTaskResult<T>()
  class Fault<out T>(val error: Throwable) : RdTaskResult<T>()

  /** The value of a success; a cancellation or fault is thrown. */
  fun unwrap(): T = when (this) {
    is Success -> value
    is Cancelled -> throw kotlinx.coroutines.CancellationException("the call was cancelled")
    is Fault -> throw error
  }
}
