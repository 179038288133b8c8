package com.jetbrains.thinclient.lux

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.ui.DialogWrapper
import com.jetbrains.rd.ide.model.LuxModel
import com.jetbrains.rd.platform.codeWithMe.stats.wire.WireStatistics
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.protocol.ProtocolExtensionListener
import com.jetbrains.thinclient.lux.adapter.LuxFrontendFrameAdapter
import com.jetbrains.thinclient.lux.adapter.LuxFrontendPanelAdapter
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent

/** The client's application service for remote panels: the remote windows it shows, and the session's wire statistics once they are gathered. */
class LuxClientService {
  /** The wire statistics of the session; null while none are gathered. */
  @Volatile
  var wireStats: WireStatistics? = null

  /** The remote windows shown now, for the inspector. */
  val components: MutableList<LuxFrontendComponentHolder> = CopyOnWriteArrayList()

  /** Told when the host creates its remote panels model: each of the host's windows is shown in a dialog while the host keeps it. */
  class Listener : ProtocolExtensionListener<LuxModel> {
    override fun extensionCreated(lifetime: Lifetime, session: ClientAppSession, model: LuxModel) {
      model.windows.view(lifetime) { windowLifetime, id, window ->
        val panel = LuxFrontendPanel(id, window)
        val frame = LuxFrontendFrameAdapter(windowLifetime, panel, object : DialogWrapper(false) {
          init {
            init()
          }

          override fun createCenterPanel(): JComponent = panel
        })
        val components = getInstance().components
        components.add(frame)
        windowLifetime.onTermination {
          components.remove(frame)
          frame.setVisible(false)
        }
        frame.setVisible(true)
        // keeps the host told of the panel's size, position and visibility
        panel.adapter = LuxFrontendPanelAdapter(windowLifetime, panel, window)
      }
    }
  }

  companion object {
    @JvmStatic
    fun getInstance(): LuxClientService = ApplicationManager.getApplication().getService(LuxClientService::class.java)
  }
}
