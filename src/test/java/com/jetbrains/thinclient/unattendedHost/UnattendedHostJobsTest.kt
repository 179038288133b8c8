package com.jetbrains.thinclient.unattendedHost

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.components.service
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.wm.StatusBar
import com.intellij.openapi.wm.WindowManager
import com.intellij.openapi.wm.impl.status.widget.StatusBarWidgetsManager
import com.intellij.util.ui.JBFont
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.RemoteGraphicsDeviceModel
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.client.getProtocol
import com.jetbrains.thinclient.connection.ThinClientStatusWidgetFactory
import com.jetbrains.thinclient.internal.ThinClientWriteLocksIndicatorFactory
import com.jetbrains.thinclient.unattendedHost.settings.TrustedDomainsSettings
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.awt.GraphicsEnvironment
import java.util.MissingResourceException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

class UnattendedHostJobsTest {
  private lateinit var app: ApplicationImpl

  @BeforeEach
  fun setUp() {
    app = ApplicationImpl(true)
    app.registerService(ThinClientUnattendedHostControlHost::class.java.name, ThinClientUnattendedHostControlHost::class.java.name)
    app.registerService(TrustedDomainsSettings::class.java.name, TrustedDomainsSettings::class.java.name)
    ApplicationManager.setApplication(app)
  }

  @AfterEach
  fun tearDown() {
    ApplicationManager.setApplication(null)
  }

  @Test
  fun widgetsAreUpdatedOnlyInAProjectWithAStatusBar() = runBlocking {
    val withBar = ProjectImpl(app, "with", "/tmp/with")
    val withoutBar = ProjectImpl(app, "without", "/tmp/without")
    WindowManager.getInstance().setStatusBar(withBar, object : StatusBar {})

    UpdateWidgetsProjectActivity().execute(withBar)
    UpdateWidgetsProjectActivity().execute(withoutBar)

    val updated = withBar.service<StatusBarWidgetsManager>()
    assertEquals(1, updated.getUpdateCount(ThinClientWriteLocksIndicatorFactory::class.java))
    assertEquals(1, updated.getUpdateCount(ThinClientStatusWidgetFactory::class.java))
    assertEquals(0, withoutBar.service<StatusBarWidgetsManager>().getUpdateCount(ThinClientStatusWidgetFactory::class.java))
  }

  @Test
  fun urlConfirmationRemembersTheDomainOnlyWhenTheBoxIsTicked() {
    val settings = TrustedDomainsSettings()
    UnattendedHostSessionViewSessionDoShowUrlConfirmationUserConfirmedClosure1x1("Example.org", settings).rememberChoice(false, 0)
    assertFalse(settings.isTrusted("example.org"))
    UnattendedHostSessionViewSessionDoShowUrlConfirmationUserConfirmedClosure1x1("Example.org", settings).rememberChoice(true, 0)
    assertTrue(settings.isTrusted("example.org"))
  }

  @Test
  fun aCreatedControlModelBecomesTheControlHostsSessionWhoseRemoteSessionsAreToldScreensThemeAndLinks() {
    app.addExtension("com.intellij.protocolExtensionListener", ThinClientUnattendedHostControlHost.Listener())
    val model = ClientSessionsUtil.getCurrentSession(app).getProtocol().codeWithMeUnattendedHostControlModel
    assertSame(model, ThinClientUnattendedHostControlHost.getInstance().sessionProperty.value?.model)

    val remote = RemoteControlSession()
    val screens = CompletableFuture<List<RemoteGraphicsDeviceModel>>()
    remote.updateGraphicsDevices.advise(LifetimeDefinition()) { screens.complete(it) }
    model.session.set(remote)

    assertEquals(GraphicsEnvironment.isHeadless(), screens.get(5, TimeUnit.SECONDS).isEmpty())
    assertEquals(JBFont.label().size, remote.theme.value!!.defaultFontSize)
    // an untrusted link asks first: the question's "trust the domain" box stops at its hidden text
    assertThrows(MissingResourceException::class.java) { remote.showUrl.fire("https://example.org/page") }
  }
}
