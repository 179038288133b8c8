// Stand-in for the host platform's interface: a property view whose value can be brought in line with the host's.
package com.jetbrains.rd.platform.codeWithMe.property

interface SyncedPropertyView {
  /** Brings the value in line with the host's; returns when it is. */
  suspend fun sync()
}
