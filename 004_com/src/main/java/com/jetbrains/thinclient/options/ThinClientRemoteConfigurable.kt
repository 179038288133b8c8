/*
 * Shows a settings page whose actual UI comes from a remote backend, while the settings editor
 * treats it as an ordinary Configurable. createComponent returns a loading panel and registers a
 * ConfigurableModel in the settings session. requestContent and requestTopComponent then publish
 * request objects on that model and swap in the views the backend sends back. isModified, apply
 * and reset are forwarded as model signals. Every subscription hangs off one nested lifetime,
 * which disposeUIResources terminates, and the dispose*IfPossible methods drop a view only when it
 * is neither cached nor shown.
 */
package com.jetbrains.thinclient.options

import com.intellij.ide.IdeBundle
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.options.ex.Weighted
import com.intellij.openapi.options.newEditor.ConfigurableMarkerProvider
import com.intellij.openapi.options.newEditor.ConfigurableProjectProvider
import com.intellij.openapi.options.newEditor.ExternalUpdateRequest
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.util.NlsContexts
import com.intellij.ui.AncestorListenerAdapter
import com.intellij.ui.ComponentUtil
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableChild
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.put
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdclient.protocol.IPermittedModalities

import java.awt.BorderLayout
import java.awt.Component
import java.awt.event.ActionListener

import javax.swing.Box
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.ScrollPaneConstants
import javax.swing.SwingConstants
import javax.swing.event.AncestorEvent

import org.jetbrains.annotations.Contract

/**
 * Everything it reports, such as id, name, weight, parent, project and class name, comes from the
 * ConfigurableInfo. The only exceptions are the id and parent id, which overrideId and
 * overrideParentId can replace.
 */
@Suppress("UnstableApiUsage")
class ThinClientRemoteConfigurable(
  private val settingsSession: RemoteSettingsSession,
  private val session: ClientAppSession,
  private val configurableInfo: ConfigurableInfo,
) : HierarchicalConfigurable,
    Weighted,
    Configurable.TopComponentProvider,
    Configurable.VariableProjectAppLevel,
    ConfigurableProjectProvider,
    ConfigurableMarkerProvider,
    Configurable.NoScroll,
    Configurable.NoMargin,
    Configurable.ClassCastChecker,
    SearchableConfigurable,
    RemoteConfigurableMarker {

  /**
   * This lifetime is nested in the settings manager's lifetime. Terminating it in
   * disposeUIResources ends every advise below, disposes the loading panel's disposable and ends
   * the session model entry.
   */
  private val mySwingComponentLifetimeDefinition = ThinClientRemoteSettingsManager.getInstance(session).defineNestedLifetime()

  private val mySwingComponentLifetime get() = mySwingComponentLifetimeDefinition.lifetime

  /**
   * Stays null until createComponent runs. Until then, requestContent and requestTopComponent
   * throw IllegalStateException, and isModified, apply and reset do nothing.
   */
  private var myConfigurableModel: ConfigurableModel? = null
  private var myLoadingPanel: JBLoadingPanel? = null
  /**
   * Holds the view currently shown inside the loading panel. disposeContentComponentIfPossible
   * keeps that view while isLoadingPanelVisible is true.
   */
  internal var myLoadingPanelContent: JComponent? = null
  internal var isLoadingPanelVisible = false

  internal var myTopComponent: JComponent? = null
  /**
   * The panel is created lazily and only when the backend marks this page as a top component
   * provider. Otherwise it is null, and getCenterComponent and requestTopComponent throw.
   */
  private val myTopComponentPanel: Lazy<JPanel?> = lazy { if (isAvailable()) JPanel(BorderLayout()) else null }
  /**
   * The ancestor listener set up in createComponent toggles this flag.
   * disposeTopComponentIfPossible leaves the top component in place while the flag is true.
   */
  private var isTopComponentPanelVisible = false
  /**
   * Linking needs both the local controller and the remote controller model. The flag below makes
   * sure the forwarding subscriptions are made only once until it is reset.
   */
  private var localTopComponentController: Configurable.TopComponentController? = null
  private var remoteTopComponentControllerModel: TopComponentControllerModel? = null
  private var isRemoteTopComponentControllerLinked = false

  private var overriddenId: String? = null
  private var overriddenParentId: String? = null

  /**
   * The dispose*IfPossible methods keep any component still present in this cache. The lifetime
   * termination handler removes the current views from it.
   */
  internal val directTransferComponentsCache = ThinClientRemoteSettingsManager.getInstance(session)
    .getDirectTransferComponentsCache(project)

  private var markerText: String? = null

  init {
    // On termination, removes both current views from the cache and clears the link flag. This
    // keeps the cache free of views from a disposed page.
    mySwingComponentLifetime.onTermination {
      LOG.trace(decode(-1181596050 - 19271, -1181596050 - 43167, 132124897310295L.toInt()) + id)

      myLoadingPanelContent?.let { directTransferComponentsCache.remove(it) }
      myTopComponent?.let { directTransferComponentsCache.remove(it) }

      isRemoteTopComponentControllerLinked = false
    }
  }

  fun overrideId(newId: String) {
    overriddenId = newId
  }

  fun overrideParentId(newParentId: String) {
    overriddenParentId = newParentId
  }

  /**
   * An overridden id takes precedence. For example, after overrideId("x") this returns "x", but
   * the session model key used in createComponent is still configurableInfo.id.
   */
  override fun getId(): String {
    return overriddenId ?: configurableInfo.id
  }

  override fun createComponent(): JComponent {
    // Permits protocol messages to be pumped under the current modality. Without this, backend
    // replies to the requests made below would not be processed while the settings dialog is
    // modal.
    IPermittedModalities.getInstance().allowPumpProtocolUnderCurrentModality()

    // The disposable is nested in the Swing lifetime, so terminating that lifetime also disposes
    // the loading panel's resources.
    val loadingPanel = JBLoadingPanel(BorderLayout(), mySwingComponentLifetime.createNestedDisposable())
    loadingPanel.name = decode(-1869582480 - 29523, 1869582480 + 35076, 90063594582375L.toInt())
    myLoadingPanel = loadingPanel
    loadingPanel.startLoading()

    loadingPanel.addAncestorListener(ThinClientRemoteConfigurableCreateComponentClosure(this))

    // Visibility is tracked only for providers. For other pages the lazy panel is null and the
    // flag stays false.
    if (isAvailable()) {
      myTopComponentPanel.value?.addAncestorListener(object : AncestorListenerAdapter() {
        override fun ancestorAdded(event: AncestorEvent?) {
          isTopComponentPanelVisible = true
        }

        override fun ancestorRemoved(event: AncestorEvent?) {
          isTopComponentPanelVisible = false
        }
      })
    }

    // The model is keyed by configurableInfo.id rather than getId(), so an overridden id never
    // changes the key the backend sees.
    val configurableModel = ConfigurableModel(configurableInfo.id)

    // Each change the backend makes to isModified publishes an ExternalUpdateRequest, so the
    // settings editor calls isModified again and refreshes its state.
    configurableModel.isModified.advise(mySwingComponentLifetime) {
      ApplicationManager.getApplication().messageBus.syncPublisher(ExternalUpdateRequest.TOPIC).requestUpdate(this)
    }

    myConfigurableModel = configurableModel
    // The entry is put with the Swing lifetime, tying it to that lifetime.
    settingsSession.configurablesModels.put(mySwingComponentLifetime, configurableInfo.id, configurableModel)

    return loadingPanel
  }

  /**
   * createComponent must run first. The call does nothing while a ConfigurableComponent is already
   * set; disposeContentComponentIfPossible clears it, after which a new call requests the content
   * again.
   */
  internal fun requestContent() {
    val configurableModel = myConfigurableModel ?: throw IllegalStateException()

    if (configurableModel.contentComponent.value != null) {
      // Content was requested before
      return
    }

    val configurableComponent = ConfigurableComponent()

    // Only the first content value is handled. A backend control becomes a view bound to the Swing
    // lifetime, empty content becomes the local default page, and any other type throws.
    configurableComponent.content.adviseOnce(mySwingComponentLifetime) { configurableComponentContent ->
      val contentRdControl = when (configurableComponentContent) {
        is BeControlConfigurableComponentContent -> configurableComponentContent.beControl.getView(mySwingComponentLifetime)
        is EmptyConfigurableComponentContent -> createDefaultContent()
        else -> throw IllegalStateException(decode(1567466130 - 6528, 1567466130 + 3150, 80149952169087L.toInt()) + configurableComponentContent.javaClass)
      }

      LOG.trace(decode(1567466130 - 6527, -1567466130 + 6529, 80149952169087L.toInt()) + id)

      // Once cached, the view is protected from disposeContentComponentIfPossible until it leaves
      // the cache.
      directTransferComponentsCache.putAsFirst(contentRdControl, ThinClientRemoteConfigurableRequestContentClosure1x1(this))

      setLoadedContent(myLoadingPanel ?: throw IllegalStateException(), contentRdControl)
    }

    // The subscription is made before the component is published on the model, so a reply that
    // arrives right away is not missed.
    configurableModel.contentComponent.set(configurableComponent)
  }

  /**
   * Follows the same pattern as requestContent, with two independent one-shot subscriptions: one
   * for the top view and one for its controller model.
   */
  internal fun requestTopComponent() {
    val configurableModel = myConfigurableModel ?: throw IllegalStateException()

    if (configurableModel.topComponentModel.value != null) {
      // Top component was requested before
      return
    }

    val topComponentModel = TopComponentModel()

    topComponentModel.topComponent.adviseOnce(mySwingComponentLifetime) {
      it.getView(mySwingComponentLifetime).apply {
        myTopComponent = this

        LOG.trace(decode(-1868796060 + 16663, -1868796060 + 31902, 27704965250321L.toInt()) + id)

        directTransferComponentsCache.putAsFirst(this, ThinClientRemoteConfigurableRequestTopComponentClosure1x1(this@ThinClientRemoteConfigurable))
        // The view goes into the center of the top panel. A page that is not a provider has no
        // panel, so this path throws.
        myTopComponentPanel.value?.let { panel ->
          panel.add(this, decode(-1868796060 + 16643, -1868796060 + 25765, 27704965250321L.toInt()))
          panel.revalidate()
        } ?: throw IllegalStateException(decode(-1868796060 + 16660, 1868796060 - 34277, 27704965250321L.toInt()))
      }
    }

    // The controller model may arrive before or after getCenterComponent. Both sides call
    // tryToLinkRemoteTopComponentController, and whichever comes second completes the link.
    topComponentModel.topComponentControllerModel.adviseOnce(mySwingComponentLifetime) {
      remoteTopComponentControllerModel = it

      tryToLinkRemoteTopComponentController()
    }

    configurableModel.topComponentModel.set(topComponentModel)
  }

  /**
   * Loading is stopped before the content is added. The stored reference lets removeLoadedContent
   * and disposal locate the view later.
   */
  private fun setLoadedContent(loadingPanel: JBLoadingPanel, loadedContent: JComponent) {
    loadingPanel.stopLoading()
    myLoadingPanelContent = loadedContent
    loadingPanel.add(loadedContent, decode(1334030460 - 13442, 1334030460 - 43221, 25388885702275L.toInt()))
    loadedContent.revalidate()
  }

  /**
   * Removes the view from the loading panel's content panel and restarts the spinner, which puts
   * the page back into its loading state.
   */
  private fun removeLoadedContent(loadingPanel: JBLoadingPanel) {
    myLoadingPanelContent?.let {
      myLoadingPanel?.contentPanel?.remove(it)
    }
    myLoadingPanelContent = null
    loadingPanel.startLoading()
  }

  /**
   * Builds the local page used when the backend sends empty content. Without children it shows a
   * centered label at 800x600; with children it shows a heading and a vertical list of links.
   */
  private fun createDefaultContent(): JComponent {
    val rootPanel = BorderLayoutPanel().apply {
      border = JBUI.Borders.empty(11, 16, 16, 16)
    }

    val children = configurableInfo.children
    if (children.isNullOrEmpty()) {
      rootPanel.add(decode(-1653710190 - 20273, -1653710190 + 5245, 668361170455L.toInt()),
                    JLabel(IdeBundle.message(decode(-1653710190 - 20259, 1653710190 + 19458, 668361170455L.toInt())),
                           SwingConstants.CENTER))
      rootPanel.preferredSize = JBUI.size(800, 600)
    }
    else {
      // The description is preferred, and the display name is used only when the description is
      // null.
      rootPanel.addToTop(JLabel(configurableInfo.description ?: configurableInfo.displayName))

      val panel = JPanel()
      panel.layout = BoxLayout(panel, BoxLayout.Y_AXIS)

      panel.add(Box.createVerticalStrut(10))

      rootPanel.add(panel, decode(-1653710190 - 20273, -1653710190 + 5245, 668361170455L.toInt()))

      for (child in children) {
        // Entries that are not ConfigurableChild are skipped silently.
        val childInfo = child as? ConfigurableChild ?: continue
        // The child is resolved only when the link is clicked. An unknown id logs a warning, and
        // if the page has no SettingsEditor ancestor the click does nothing.
        val link = ActionLink(childInfo.displayName, ActionListener {
          val childConfigurable = ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session)
            .getConfigurableFromId(project, childInfo.id)
          if (childConfigurable == null) {
            LOG.warn(decode(600824880 + 15551, 600824880 + 20912, 24091072402824L.toInt()) + childInfo.id +
                     decode(600824880 + 15550, -600824880 - 20889, 24091072402824L.toInt()))
            return@ActionListener
          }

          val settingsEditor = ComponentUtil.getParentOfType(SettingsEditor::class.java, rootPanel) ?: return@ActionListener

          settingsEditor.select(childConfigurable)
        })
        link.border = JBUI.Borders.empty(1, 17, 3, 1)

        panel.add(link)
      }

      ScrollPaneFactory.createScrollPane(rootPanel, true).apply {
        horizontalScrollBarPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
      }
    }

    return rootPanel
  }

  /**
   * Fires checkIsModified toward the backend and returns whatever value the model holds at that
   * moment. A missing model or a null value gives false.
   */
  override fun isModified(): Boolean {
    myConfigurableModel?.let {
      it.checkIsModified.fire()
      return it.isModified?.value ?: false
    }

    return false
  }

  /**
   * Before createComponent there is no model, and this does nothing.
   */
  override fun apply() {
    myConfigurableModel?.apply?.fire(Unit)
  }

  /**
   * Reset is forwarded only after the content component has received its content. Before that, the
   * method returns without firing anything.
   */
  override fun reset() {
    val configurableModel = myConfigurableModel ?: return
    val configurableContentComponent = configurableModel.contentComponent.value?.content?.valueOrNull ?: return

    configurableModel.reset?.fire(Unit)
  }

  /**
   * Ends the Swing lifetime, which cancels every subscription, ends the session model entry and
   * runs the cache cleanup in init.
   */
  override fun disposeUIResources() {
    mySwingComponentLifetimeDefinition.terminate()
  }

  @NlsContexts.ConfigurableName
  @Contract(pure = true)
  override fun getDisplayName(): String {
    return configurableInfo.displayName
  }

  override fun getParentId(): String? {
    return overriddenParentId ?: configurableInfo.parentId
  }

  /**
   * A null child returns this page unchanged; any other child is wrapped together with it.
   */
  override fun addChild(configurable: Configurable?): HierarchicalConfigurable {
    return when {
      configurable != null -> ThinClientCompositeConfigurableWrapper(this, configurable)
      else -> this
    }
  }

  /**
   * The backend flag controls both whether the top panel exists and whether the settings editor
   * asks for a center component.
   */
  override fun isAvailable(): Boolean {
    return configurableInfo.isTopComponentProvider
  }

  /**
   * Stores the editor's controller and attempts to link it. The panel returned is the same lazy
   * one that requestTopComponent later fills.
   */
  override fun getCenterComponent(controller: Configurable.TopComponentController): Component {
    localTopComponentController = controller

    tryToLinkRemoteTopComponentController()

    return myTopComponentPanel.value ?: throw IllegalStateException()
  }

  /**
   * Runs only when both halves are present and not yet linked. It then forwards the remote left
   * component, progress and project flags into the local controller for the rest of the Swing
   * lifetime.
   */
  private fun tryToLinkRemoteTopComponentController() {
    val localTopComponentController = localTopComponentController ?: return
    val remoteTopComponentControllerModel = remoteTopComponentControllerModel ?: return

    if (isRemoteTopComponentControllerLinked) {
      return
    }
    isRemoteTopComponentControllerLinked = true

    remoteTopComponentControllerModel.topLeftComponent.advise(mySwingComponentLifetime) {
      // A null remote value clears the left component.
      localTopComponentController.setLeftComponent(it?.getView(mySwingComponentLifetime))
    }

    remoteTopComponentControllerModel.showProgress.advise(mySwingComponentLifetime) {
      localTopComponentController.showProgress(it)
    }

    remoteTopComponentControllerModel.showProject.advise(mySwingComponentLifetime) {
      localTopComponentController.showProject(it)
    }
  }

  /**
   * Drops the content only when it is neither cached nor visible. Clearing contentComponent on the
   * model lets a later requestContent ask again.
   */
  internal fun disposeContentComponentIfPossible() {
    val loadedContent = myLoadingPanelContent ?: return

    if (directTransferComponentsCache.contains(loadedContent)) {
      return
    }

    if (isLoadingPanelVisible) {
      return
    }

    LOG.trace(decode(1475323920 + 31606, 1475323920 + 50521, 131092467166965L.toInt()) + id)

    myLoadingPanel?.let {
      removeLoadedContent(it)
    }
    // This also clears the reference when no loading panel exists, a case in which
    // removeLoadedContent is never reached.
    myLoadingPanelContent = null
    myConfigurableModel?.contentComponent?.set(null)
  }

  /**
   * Works like disposeContentComponentIfPossible for the top view. It also resets the link flag so
   * a newly received controller model gets linked again.
   */
  internal fun disposeTopComponentIfPossible() {
    val topComponent = myTopComponent ?: return

    if (directTransferComponentsCache.contains(topComponent)) {
      return
    }

    if (isTopComponentPanelVisible) {
      return
    }

    LOG.trace(decode(-761516700 + 29879, -761516700 + 33795, 69826816814953L.toInt()) + id)

    myTopComponent?.let {
      myTopComponentPanel.value?.remove(it)
    }
    myTopComponent = null
    myConfigurableModel?.topComponentModel?.set(null)
    isRemoteTopComponentControllerLinked = false
  }

  override fun getWeight(): Int {
    return configurableInfo.weight
  }

  /**
   * The page is project-level exactly when the backend supplied a project id.
   */
  override fun isProjectLevel(): Boolean {
    return configurableInfo.projectId != null
  }

  /**
   * Resolves the project from the backend id and returns null for application-level pages.
   */
  override fun getProject(): Project? {
    val projectId = configurableInfo.projectId ?: return null

    return projectId.toProject()
  }

  override fun getMarkerText(): String? {
    return markerText
  }

  override fun setMarkerText(text: String?) {
    markerText = text
  }

  /**
   * Compares class names as exact strings. For example, a type named "a.B" matches only when the
   * className is "a.B", so subclasses and interfaces never match.
   */
  fun <T> tryToCast(type: Class<T>): Boolean {
    return configurableInfo.className == type.name
  }

  companion object {
    // Packed string table, unpacked once when the class is loaded
    private val ENCODED_STRINGS: Array<String?> = unpackStrings()

    // Cache of entries already decoded by decode()
    private val DECODED_STRINGS = arrayOfNulls<String>(27)

    /**
     * The logger used for trace messages during cleanup and for warnings about unknown child ids.
     */
    @JvmStatic
    private val LOG = logger<ThinClientRemoteConfigurable>()

    /**
     * Each character of a chunk is XORed with the blob key and a mask that repeats every seven
     * positions, then interned into the next slot. The count carries over between blobs.
     */
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(27)
      var count = 0
      // Each packed blob is a run of chunks; every chunk after the first is preceded by its length
      for ((packed, firstChunkLength, key) in listOf(Triple("", 15, 36), Triple("", 8, 75))) {
        var chunkLength = firstChunkLength
        var position = -1
        while (true) {
          position++
          val chars = packed.substring(position, position + chunkLength).toCharArray()
          var i = 0
          do {
            chars[i] = (chars[i].code xor (key xor chunkMask(i % 7))).toChar()
            i++
          } while (i < chars.size)
          strings[count++] = String(chars).intern()
          position += chunkLength
          if (position >= packed.length) {
            break
          }
          chunkLength = packed[position].code
        }
      }
      return strings
    }

    /**
     * A seven-value cycle that unpackStrings indexes with i % 7, so position 6 and every later
     * multiple map to 52.
     */
    private fun chunkMask(position: Int): Int = when (position) {
      0 -> 29
      1 -> 98
      2 -> 6
      3 -> 117
      4 -> 70
      5 -> 26
      else -> 52
    }

    /**
     * The slot is index XOR seed XOR 0xd7f, limited to 16 bits, and a cached result is returned
     * directly. Otherwise, even and odd characters get separate byte keys taken from the low byte
     * and the second byte of key XOR seed, each minus substitute of the first character and
     * wrapped into 0..255. For example, 10 - 30 = -20 becomes 236. After each character, its key
     * rotates right by 3 within a byte and is XORed with the decoded character; for example,
     * rotating 1 gives 32.
     */
    private fun decode(index: Int, key: Int, seed: Int): String {
      val slot = (index xor seed xor 0xd7f) and 0xffff
      DECODED_STRINGS[slot]?.let { return it }
      val chars = ENCODED_STRINGS[slot]!!.toCharArray()
      val shift = substitute(chars[0].code and 0xff)
      val mixed = key xor seed
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      DECODED_STRINGS[slot] = decoded
      return decoded
    }

    /**
     * A fixed byte-to-byte table used by decode. Any value that is not listed, including 255, maps
     * to 84.
     */
    private fun substitute(value: Int): Int = when (value) {
      0 -> 251; 1 -> 104; 2 -> 181; 3 -> 41; 4 -> 8; 5 -> 229; 6 -> 30; 7 -> 223
      8 -> 53; 9 -> 116; 10 -> 68; 11 -> 94; 12 -> 184; 13 -> 144; 14 -> 221; 15 -> 14
      16 -> 200; 17 -> 142; 18 -> 66; 19 -> 105; 20 -> 100; 21 -> 54; 22 -> 130; 23 -> 55
      24 -> 220; 25 -> 81; 26 -> 245; 27 -> 132; 28 -> 123; 29 -> 139; 30 -> 10; 31 -> 76
      32 -> 222; 33 -> 135; 34 -> 5; 35 -> 92; 36 -> 146; 37 -> 247; 38 -> 167; 39 -> 237
      40 -> 204; 41 -> 191; 42 -> 91; 43 -> 51; 44 -> 248; 45 -> 255; 46 -> 38; 47 -> 234
      48 -> 26; 49 -> 101; 50 -> 70; 51 -> 218; 52 -> 171; 53 -> 72; 54 -> 219; 55 -> 33
      56 -> 82; 57 -> 83; 58 -> 163; 59 -> 80; 60 -> 45; 61 -> 203; 62 -> 32; 63 -> 206
      64 -> 102; 65 -> 147; 66 -> 40; 67 -> 119; 68 -> 197; 69 -> 250; 70 -> 209; 71 -> 89
      72 -> 164; 73 -> 158; 74 -> 6; 75 -> 27; 76 -> 50; 77 -> 190; 78 -> 120; 79 -> 88
      80 -> 43; 81 -> 65; 82 -> 228; 83 -> 99; 84 -> 179; 85 -> 11; 86 -> 25; 87 -> 129
      88 -> 37; 89 -> 215; 90 -> 138; 91 -> 201; 92 -> 232; 93 -> 189; 94 -> 148; 95 -> 182
      96 -> 22; 97 -> 153; 98 -> 208; 99 -> 254; 100 -> 207; 101 -> 175; 102 -> 79; 103 -> 155
      104 -> 145; 105 -> 2; 106 -> 24; 107 -> 0; 108 -> 188; 109 -> 186; 110 -> 133; 111 -> 62
      112 -> 111; 113 -> 87; 114 -> 238; 115 -> 240; 116 -> 235; 117 -> 192; 118 -> 61; 119 -> 122
      120 -> 15; 121 -> 249; 122 -> 64; 123 -> 187; 124 -> 128; 125 -> 154; 126 -> 196; 127 -> 127
      128 -> 108; 129 -> 149; 130 -> 242; 131 -> 126; 132 -> 96; 133 -> 178; 134 -> 57; 135 -> 243
      136 -> 23; 137 -> 12; 138 -> 44; 139 -> 210; 140 -> 19; 141 -> 86; 142 -> 202; 143 -> 69
      144 -> 150; 145 -> 169; 146 -> 224; 147 -> 195; 148 -> 90; 149 -> 226; 150 -> 113; 151 -> 174
      152 -> 47; 153 -> 36; 154 -> 253; 155 -> 157; 156 -> 58; 157 -> 73; 158 -> 151; 159 -> 168
      160 -> 110; 161 -> 4; 162 -> 170; 163 -> 28; 164 -> 17; 165 -> 42; 166 -> 194; 167 -> 141
      168 -> 211; 169 -> 134; 170 -> 183; 171 -> 16; 172 -> 7; 173 -> 107; 174 -> 239; 175 -> 67
      176 -> 159; 177 -> 48; 178 -> 199; 179 -> 56; 180 -> 93; 181 -> 212; 182 -> 137; 183 -> 85
      184 -> 97; 185 -> 165; 186 -> 225; 187 -> 52; 188 -> 77; 189 -> 95; 190 -> 112; 191 -> 160
      192 -> 227; 193 -> 9; 194 -> 244; 195 -> 233; 196 -> 121; 197 -> 161; 198 -> 246; 199 -> 125
      200 -> 162; 201 -> 74; 202 -> 21; 203 -> 140; 204 -> 106; 205 -> 193; 206 -> 63; 207 -> 216
      208 -> 176; 209 -> 173; 210 -> 46; 211 -> 103; 212 -> 3; 213 -> 172; 214 -> 143; 215 -> 230
      216 -> 166; 217 -> 31; 218 -> 34; 219 -> 75; 220 -> 114; 221 -> 71; 222 -> 205; 223 -> 124
      224 -> 109; 225 -> 29; 226 -> 13; 227 -> 49; 228 -> 115; 229 -> 78; 230 -> 118; 231 -> 231
      232 -> 20; 233 -> 180; 234 -> 59; 235 -> 152; 236 -> 35; 237 -> 177; 238 -> 117; 239 -> 217
      240 -> 1; 241 -> 131; 242 -> 236; 243 -> 98; 244 -> 241; 245 -> 185; 246 -> 213; 247 -> 39
      248 -> 156; 249 -> 60; 250 -> 198; 251 -> 136; 252 -> 18; 253 -> 214; 254 -> 252
      else -> 84
    }
  }
}
