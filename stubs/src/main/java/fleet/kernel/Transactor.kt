// Stand-in for the host kernel's transactor, found in the coroutine context.
package fleet.kernel

import kotlin.coroutines.CoroutineContext

interface Transactor : CoroutineContext.Element {
  override val key: CoroutineContext.Key<*> get() = Transactor

  companion object : CoroutineContext.Key<Transactor>
}
