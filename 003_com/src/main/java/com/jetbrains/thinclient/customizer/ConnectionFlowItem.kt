package com.jetbrains.thinclient.customizer

import com.jetbrains.thinclient.connection.ConnectionInfo
import kotlinx.coroutines.flow.StateFlow

/** One connection of the connection flow as the user sees it: its label follows the connection settings. */
class ConnectionFlowItem(@Volatile var label: String) {
  /** Follows [flow] for good: each new settings value renames the item after its target. */
  suspend fun watchConnection(flow: StateFlow<ConnectionInfo>): Nothing {
    flow.collect { label = it.targetName }
  }

  companion object {
    @Volatile
    private var status: String? = null

    /** Why connecting is blocked for now, or null when it is not. */
    fun currentStatus(): String? = status

    fun setStatus(value: String?) {
      status = value
    }
  }
}
