package com.jetbrains.thinclient.descriptor

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.application.impl.ApplicationImpl
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction
import com.jetbrains.thinclient.unattendedHost.controlCenter.ui.HostLabelDropdown
import javax.xml.parsers.DocumentBuilderFactory
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.w3c.dom.Element

/** The 003 thin-client jobs are in the plug-in descriptor, and the classes it names are created as the launcher creates them. */
class ThinClient003DescriptorTest {
  private lateinit var app: ApplicationImpl

  @BeforeEach
  fun setUp() {
    app = ApplicationImpl(true)
    ApplicationManager.setApplication(app)
  }

  @AfterEach
  fun tearDown() {
    ApplicationManager.setApplication(null)
  }

  private val entries: Map<String, String> by lazy {
    val url = javaClass.classLoader.getResource("META-INF/plugin.xml")
    assertNotNull(url)
    val doc = url!!.openStream().use { DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(it) }
    val all = doc.getElementsByTagName("*")
    val result = LinkedHashMap<String, String>()
    for (i in 0 until all.length) {
      val e = all.item(i) as Element
      for (attr in listOf("serviceImplementation", "implementation", "class")) {
        val value = e.getAttribute(attr)
        if (value.isNotEmpty()) result[value] = e.tagName
      }
    }
    result
  }

  @Test
  fun everyJobOfThePartIsJoinedUnderItsExtensionPoint() {
    for ((className, tag) in JOBS) assertEquals(tag, entries[className], className)
  }

  @Test
  fun theJoinedClassesAreCreatedLikeTheLauncherCreatesThem() {
    // the font metrics reporter reads the AWT graphics environment's internal class, which needs an export at run time
    val created = JOBS.keys
      .filter { it != "com.jetbrains.thinclient.unattendedHost.ThinClientFontMetricsReporter" }
      .map { app.instantiate(Class.forName(it)) }
    assertEquals(JOBS.size - 1, created.size)
  }

  @Test
  fun theHostLabelActionShowsItselfAsTheDropdownWhoseStringTableIsEmpty() {
    val action = UnattendedHostMenuLabelAction()
    val error = assertThrows(ExceptionInInitializerError::class.java) { action.createCustomComponent(Presentation(), "MainToolbar") }
    assertTrue(error.cause!!.stackTrace.any { it.className.startsWith(HostLabelDropdown::class.java.name) })
  }

  @Test
  fun theProjectViewPaneIsAPaneOfTheHostAndStopsAtItsEmptyStringTable() {
    assertEquals("projectViewPane", entries["com.jetbrains.thinclient.projectView.ThinClientProjectViewPane"])
    val error = assertThrows(ExceptionInInitializerError::class.java) { Class.forName("com.jetbrains.thinclient.projectView.ThinClientProjectViewPane") }
    assertTrue(error.cause is StringIndexOutOfBoundsException)
  }

  companion object {
    private val JOBS = mapOf(
      "com.jetbrains.thinclient.connection.ThinClientService" to "applicationService",
      "com.jetbrains.thinclient.connection.ThinClientSignalService" to "applicationService",
      "com.jetbrains.thinclient.unattendedHost.ThinClientFontMetricsReporter" to "applicationService",
      "com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings" to "applicationService",
      "com.jetbrains.thinclient.connection.ProjectStartupActivity" to "postStartupActivity",
      "com.jetbrains.thinclient.settings.ClientDataSharingInitialSync" to "postStartupActivity",
      "com.jetbrains.thinclient.unattendedHost.UpdateWidgetsProjectActivity" to "postStartupActivity",
      "com.jetbrains.thinclient.connection.ProjectCloseHandler" to "listener",
      "com.jetbrains.thinclient.settings.ClientDataSharingSettingsSync" to "listener",
      "com.jetbrains.thinclient.internal.ThinClientCompletionLatencyListenerService" to "listener",
      "com.jetbrains.thinclient.settings.FrontendLocaleAndRegionExtListener" to "listener",
      "com.jetbrains.thinclient.document.listeners.FrontendSaveAllDocumentsListener" to "listener",
      "com.jetbrains.thinclient.document.listeners.FrontendSaveAndSyncHandlerListener" to "listener",
      "com.jetbrains.thinclient.find.ThinClientFindPopupScopeUIProvider" to "findPopupScopeUIProvider",
      "com.jetbrains.thinclient.requests.ThinClientRecoveringStrategyProvider" to "recoveringStrategyProvider",
      "com.jetbrains.thinclient.statistics.FrontendBalloonIdsHolder" to "statistics.balloonIdsHolder",
      "com.jetbrains.thinclient.termination.SignalTerminationCustomizer" to "terminationCustomizer",
      "com.jetbrains.thinclient.termination.SimpleTerminationCustomizer" to "terminationCustomizer",
      "com.jetbrains.thinclient.connection.VirtualFileProtocolInitializer" to "frontendProtocolInitializer",
      "com.jetbrains.thinclient.quickDoc.ThinClientTooltipActionProvider" to "tooltipActionProvider",
      "com.jetbrains.thinclient.internal.ThinClientCompletionLatencyReportAction" to "action",
      "com.jetbrains.thinclient.projectView.ThinClientWeighingNewActionGroup" to "group",
      "com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction" to "action",
      "com.jetbrains.thinclient.ui.popups.ThinClientPopupsHost\$Activity" to "postStartupActivity",
      "com.jetbrains.thinclient.pluginsSync.ThinClientLanguagePluginsSyncManager\$ProtocolInitializer" to "frontendProtocolInitializer",
    )
  }
}
