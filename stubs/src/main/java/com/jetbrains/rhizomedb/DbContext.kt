// Stand-in for the host database's context: the database bound to the current thread, if any.
package com.jetbrains.rhizomedb

class DbContext<out D>(val impl: D) {
  companion object {
    private val bound = ThreadLocal<DbContext<*>?>()

    fun isBound(): Boolean = bound.get() != null

    fun current(): DbContext<*>? = bound.get()

    /** Binds [context] to this thread while [body] runs. */
    fun <T> withBound(context: DbContext<*>, body: () -> T): T {
      val previous = bound.get()
      bound.set(context)
      try {
        return body()
      }
      finally {
        bound.set(previous)
      }
    }
  }
}
