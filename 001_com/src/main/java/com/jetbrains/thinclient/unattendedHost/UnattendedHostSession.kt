package com.jetbrains.thinclient.unattendedHost

import com.intellij.ide.BrowserUtil
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.launchBackground
import com.intellij.openapi.ui.MessageDialogBuilder
import com.jetbrains.codeWithMe.model.CodeWithMeUnattendedHostControlModel
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteGraphicsDeviceModel
import com.jetbrains.codeWithMe.model.RemoteThemeModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.unattendedHost.settings.TrustedDomainsSettings
import java.awt.GraphicsEnvironment
import java.net.URI

/**
 * The client's session with an unattended host: its control model, for as long as [lifetime] lives. Each remote control
 * session the host opens is told the client's screens and theme, and the links the host asks to open are confirmed first.
 */
class UnattendedHostSession(
  val lifetime: Lifetime,
  val model: CodeWithMeUnattendedHostControlModel,
  val session: ClientAppSession,
) {
  companion object {
    /** The control flags the client sets on an unattended host's session: it sets none, so the array is empty. */
    fun controlFlags(): IntArray = IntArray(0)

    /** The current session of the control host, if any. */
    fun getInstance(): UnattendedHostSession? = ThinClientUnattendedHostControlHost.getInstance().sessionProperty.value
  }

  init {
    // The host forgets the session when it ends
    lifetime.onTermination {
      val property = ThinClientUnattendedHostControlHost.getInstance().sessionProperty
      if (property.value === this) property.value = null
    }
    model.session.advise(lifetime) { remote ->
      updateGraphicsDevices(remote)
      remote.theme.set(convertCurrentThemeToModel())
      ViewSession(remote)
    }
  }

  /** Tells [remote] the client's screens: their size and scale (none without a display). */
  fun updateGraphicsDevices(remote: RemoteControlSession) {
    val screens = if (GraphicsEnvironment.isHeadless()) emptyArray() else GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices
    val devicesModel = screens.map { device ->
      val configuration = device.defaultConfiguration
      RemoteGraphicsDeviceModel(device.iDstring, configuration.bounds.width, configuration.bounds.height, configuration.defaultTransform.scaleX)
    }
    lifetime.launchBackground(UnattendedHostSessionUpdateGraphicsDevicesClosure(remote, devicesModel))
  }

  /** The client's theme as the host is told it. */
  fun convertCurrentThemeToModel(): RemoteThemeModel {
    val font = UnattendedHostSessionConvertCurrentThemeToModelDefaultFontClosure()
    return RemoteThemeModel(font.family, font.size)
  }

  /** A remote control session as the client views it. */
  inner class ViewSession(remote: RemoteControlSession) {
    init {
      remote.showUrl.advise(lifetime) { doShowUrlConfirmation(it) }
    }

    /** Opens [url] in the browser: at once for a trusted domain, else once the user agrees (who may trust the domain from then on). */
    fun doShowUrlConfirmation(url: String): Boolean {
      val domain = URI(url).host
      val trustedDomainsSettings = TrustedDomainsSettings.getInstance()
      val confirmed = domain != null && trustedDomainsSettings.isTrusted(domain) ||
                      MessageDialogBuilder.yesNo(PlatformFrontendSplitBundle.message("url.confirmation.title"),
                                                 PlatformFrontendSplitBundle.message("url.confirmation.message", url))
                        .doNotAsk(UnattendedHostSessionViewSessionDoShowUrlConfirmationUserConfirmedClosure1x1(domain, trustedDomainsSettings))
                        .ask(null as Project?)
      if (confirmed) BrowserUtil.browse(url)
      return confirmed
    }
  }
}
