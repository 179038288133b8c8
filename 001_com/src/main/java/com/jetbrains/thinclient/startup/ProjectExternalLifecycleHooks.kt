package com.jetbrains.thinclient.startup

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.awt.Frame
import javax.swing.SwingUtilities

/** Keeps the IDE's windows in step with the session window: shown while it is shown, hidden while it is not. */
internal class ProjectExternalLifecycleHooks {
  /** Follows [source]'s window state for as long as [connection] lasts. */
  suspend fun updateIDEVisibilityFromWindowState(connection: ClientConnection, source: SessionStateSource) {
    coroutineScope {
      val following = launch {
        source.stateFlow().collect { shown ->
          SwingUtilities.invokeLater { Frame.getFrames().forEach { it.isVisible = shown } }
        }
      }
      connection.lifetime.onTermination { following.cancel() }
    }
  }
}
