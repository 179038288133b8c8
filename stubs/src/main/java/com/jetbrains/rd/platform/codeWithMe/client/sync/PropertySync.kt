// Stand-in for the host platform's helper: syncs a property view with the host in a call context.
package com.jetbrains.rd.platform.codeWithMe.client.sync

import com.jetbrains.rd.platform.codeWithMe.property.SyncedPropertyView
import kotlinx.coroutines.withContext

object PropertySync {
  suspend fun sync(view: SyncedPropertyView, context: CallContext) {
    withContext(context.coroutineContext) { view.sync() }
  }
}
