/*
 * Shows a settings page whose content is built on the remote side of a client session inside the
 * local settings dialog. createComponent returns a loading panel and registers a ConfigurableModel
 * in the RemoteSettingsSession. When that panel gets an ancestor, requestContent and, for
 * top-component providers, requestTopComponent publish request models; the first reply to each
 * becomes a Swing view that is installed in the page. isModified, apply and reset only fire
 * signals on the shared model. Views are entered in a direct transfer cache with dispose
 * callbacks, and everything created hangs on one nested lifetime that disposeUIResources
 * terminates.
 */
package com.jetbrains.thinclient.options

import com.intellij.ide.IdeBundle
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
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
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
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
import javax.swing.SwingConstants
import javax.swing.event.AncestorEvent
import org.jetbrains.annotations.Contract

/**
 * configurableInfo supplies id, display name, weight, parent, project, children and the
 * top-component flag; overrideId and overrideParentId take precedence only for getId and
 * getParentId.
 */
open class ThinClientRemoteConfigurable(
  private val settingsSession: RemoteSettingsSession,
  private val session: ClientAppSession,
  private val configurableInfo: ConfigurableInfo
) : HierarchicalConfigurable, Weighted, Configurable.TopComponentProvider, Configurable.VariableProjectAppLevel, ConfigurableProjectProvider, ConfigurableMarkerProvider, Configurable.NoScroll, Configurable.NoMargin, SearchableConfigurable, RemoteConfigurableMarker {
  companion object {
    /**
     * Seven values, picked by character index modulo 7 and XORed together with the current seed in
     * the companion init.
     */
    private val CHUNK_KEYS = intArrayOf(69, 54, 71, 88, 30, 118, 61)

    /**
     * A 256-entry table indexed by the low byte of a stored string's first character; the entry
     * found is subtracted from both starting keys in decryptString.
     */
    private val STRING_KEYS = intArrayOf(
      98, 85, 248, 82, 239, 250, 228, 88, 212, 183,
      247, 32, 28, 64, 65, 19, 246, 227, 7, 185,
      216, 111, 125, 181, 62, 143, 189, 236, 59, 67,
      153, 187, 200, 214, 33, 150, 213, 188, 154, 102,
      232, 60, 225, 35, 49, 116, 229, 90, 220, 20,
      4, 137, 27, 69, 112, 113, 155, 105, 47, 39,
      115, 210, 94, 211, 238, 152, 131, 168, 141, 52,
      205, 198, 110, 158, 108, 159, 56, 241, 10, 182,
      170, 42, 226, 40, 53, 133, 14, 237, 173, 81,
      2, 132, 160, 167, 221, 34, 17, 178, 230, 37,
      107, 9, 117, 234, 78, 127, 1, 3, 207, 144,
      72, 21, 22, 252, 161, 84, 93, 201, 31, 5,
      196, 149, 139, 176, 44, 57, 109, 120, 97, 54,
      148, 249, 71, 79, 190, 166, 231, 114, 87, 142,
      15, 193, 169, 134, 253, 157, 18, 26, 174, 83,
      70, 86, 129, 36, 186, 63, 136, 89, 209, 123,
      199, 48, 147, 66, 218, 25, 180, 46, 191, 12,
      202, 194, 254, 73, 251, 172, 68, 74, 192, 23,
      146, 126, 61, 204, 203, 77, 138, 75, 24, 179,
      29, 38, 11, 106, 240, 45, 130, 177, 80, 100,
      195, 184, 91, 101, 208, 135, 104, 99, 156, 165,
      224, 30, 219, 96, 215, 122, 145, 171, 206, 242,
      6, 244, 175, 0, 128, 43, 243, 222, 217, 124,
      76, 121, 163, 235, 51, 118, 245, 103, 41, 8,
      58, 223, 13, 233, 95, 151, 55, 92, 162, 50,
      119, 16, 197, 140, 255, 164
    )

    /**
     * encryptedStrings holds the 26 slots filled by init; decryptedStrings caches each decoded
     * slot and is null until that slot is first requested.
     */
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    // Strings are stored encrypted in chunks and decoded on first use.
    init {
      val strings = arrayOfNulls<String>(26)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 15
      var offset = -1
      var seed = 39
      var secondBlock = false
      while (true) {
        offset++
        val chunk = data.substring(offset, offset + chunkLength).toCharArray()
        for (i in chunk.indices) {
          chunk[i] = (chunk[i].code xor (seed xor CHUNK_KEYS[i % 7])).toChar()
        }
        strings[count++] = String(chunk).intern()
        offset += chunkLength
        if (offset < dataLength) {
          chunkLength = data[offset].code
          continue
        }
        if (secondBlock) break
        secondBlock = true
        data = ""
        dataLength = data.length
        chunkLength = 8
        offset = -1
        seed = 89
      }
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(26)
    }

    private val LOG: Logger = Logger.getInstance(ThinClientRemoteConfigurable::class.java)

    /**
     * The slot is the low 16 bits of index xor key xor a constant, so each caller's index/key pair
     * must map into 0..25. Once a slot is cached, later calls return the cached string without
     * using seed.
     */
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      val slot = (index xor key xor 0xffffb8cf.toInt()) and 0xffff
      if (decryptedStrings[slot] == null) {
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The first stored character picks the shift, and the same shift is applied to both the
        // even and the odd key.
        val shift = STRING_KEYS[chars[0].code and 0xff]
        val mixed = seed xor key
        // evenKey starts from the low byte of seed xor key and oddKey from its second byte; each
        // has the shift subtracted and is wrapped into 0..255. Example: a low byte of 10 with a
        // shift of 20 gives -10, which becomes 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) oddKey += 256
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // After each even character, the key is rotated right by 3 within 8 bits and mixed
            // with the character just decoded. Each even position therefore depends on the earlier
            // even ones, while odd positions form a separate chain.
            evenKey = ((evenKey ushr 3 or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3 or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and stored, so every later request for this slot returns the same String
        // instance.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }

  // lifetime of the swing components of this configurable, terminated in disposeUIResources
  private val mySwingComponentLifetimeDefinition: LifetimeDefinition = ThinClientRemoteSettingsManager.getInstance(session).defineNestedLifetime()
  /**
   * Every advise, nested disposable and view in this class hangs on this lifetime, so terminating
   * the definition drops all of them at once.
   */
  private val mySwingComponentLifetime: Lifetime
    get() = mySwingComponentLifetimeDefinition.lifetime

  /**
   * Null until createComponent runs. isModified, apply and reset silently do nothing before then,
   * while requestContent and requestTopComponent throw.
   */
  private var myConfigurableModel: ConfigurableModel? = null
  private var myLoadingPanel: JBLoadingPanel? = null

  /**
   * The view currently installed in the loading panel. It is set by setLoadedContent and cleared
   * by removeLoadedContent or disposeContentComponentIfPossible.
   */
  internal var myLoadingPanelContent: JComponent? = null

  /**
   * Tracked by the loading panel's ancestor listener; while true,
   * disposeContentComponentIfPossible leaves the content in place.
   */
  internal var isLoadingPanelVisible: Boolean = false

  internal var myTopComponent: JComponent? = null

  /**
   * The panel exists only when configurableInfo marks this page as a top-component provider;
   * otherwise the value is null and getCenterComponent throws.
   */
  private val myTopComponentPanel: Lazy<JPanel?> = lazy {
    if (isAvailable()) JPanel(BorderLayout()) else null
  }

  private var isTopComponentPanelVisible: Boolean = false

  /**
   * The local controller comes from the dialog through getCenterComponent, and the remote model
   * comes from the session. They can arrive in either order, and the linked flag makes sure the
   * advises are set up only once per link.
   */
  private var localTopComponentController: Configurable.TopComponentController? = null
  private var remoteTopComponentControllerModel: TopComponentControllerModel? = null
  private var isRemoteTopComponentControllerLinked: Boolean = false

  private var overriddenId: String? = null
  private var overriddenParentId: String? = null

  /**
   * Looked up at construction from configurableInfo's project, so it is shared with the other
   * configurables of that project in this session.
   */
  internal val directTransferComponentsCache = ThinClientRemoteSettingsManager.getInstance(session).getDirectTransferComponentsCache(getProject())

  init {
    // termination action for dispose ui resources
    mySwingComponentLifetime.onTermination {
      // Trace line made of a decoded prefix followed by the configurable id.
      LOG.trace(decryptString(309157128, 309161010, 108151262340553L.toInt()) + getId())
      // remove this configurable's components from the direct transfer cache
      myLoadingPanelContent?.let { directTransferComponentsCache.remove(it) }
      myTopComponent?.let { directTransferComponentsCache.remove(it) }
      // Cleared so that a controller model arriving later can link again.
      isRemoteTopComponentControllerLinked = false
    }
  }

  /**
   * Changes only what getId reports. The model built in createComponent is still keyed by
   * configurableInfo.id.
   */
  fun overrideId(newId: String) {
    overriddenId = newId
  }

  fun overrideParentId(newParentId: String) {
    overriddenParentId = newParentId
  }

  override fun getId(): String = overriddenId ?: configurableInfo.id

  override fun createComponent(): JComponent? {
    // Done before anything is requested, so that protocol messages for this page can be processed
    // under the modality that is current when the dialog creates the component.
    IPermittedModalities.getInstance().allowPumpProtocolUnderCurrentModality()

    // The panel's disposable is nested in the Swing lifetime, so disposeUIResources also disposes
    // the loading panel.
    val loadingPanel = JBLoadingPanel(BorderLayout(), mySwingComponentLifetime.createNestedDisposable())
    loadingPanel.name = decryptString(1424794936, -1424809763, 123470295014898L.toInt())
    myLoadingPanel = loadingPanel
    // The spinner shows until setLoadedContent stops it.
    loadingPanel.startLoading()
    // Content is requested only when the panel gets an ancestor. Repeated ancestorAdded events are
    // harmless, because both request methods return early while their model is already set.
    loadingPanel.addAncestorListener(object : AncestorListenerAdapter() {
      override fun ancestorAdded(event: AncestorEvent) {
        isLoadingPanelVisible = true
        requestContent()
        if (isAvailable()) {
          requestTopComponent()
        }
      }

      override fun ancestorRemoved(event: AncestorEvent) {
        isLoadingPanelVisible = false
      }
    })
    if (isAvailable()) {
      myTopComponentPanel.value?.addAncestorListener(object : AncestorListenerAdapter() {
        override fun ancestorAdded(event: AncestorEvent) {
          isTopComponentPanelVisible = true
        }

        override fun ancestorRemoved(event: AncestorEvent) {
          isTopComponentPanelVisible = false
        }
      })
    }

    // Keyed by configurableInfo.id rather than getId, so an overridden id does not change the key
    // the remote side sees.
    val configurableModel = ConfigurableModel(configurableInfo.id)

    // Each change of the remote modified flag asks the settings dialog, through the
    // ExternalUpdateRequest topic, to refresh its state for this configurable.
    configurableModel.isModified.advise(mySwingComponentLifetime) {
      ApplicationManager.getApplication().messageBus.syncPublisher(ExternalUpdateRequest.TOPIC).requestUpdate(this)
    }

    myConfigurableModel = configurableModel

    // register the model in the session; the entry is removed when the lifetime terminates
    settingsSession.configurablesModels.put(mySwingComponentLifetime, configurableInfo.id, configurableModel)

    return loadingPanel
  }

  @Contract(pure = true)
  override fun getDisplayName(): @NlsContexts.ConfigurableName String = configurableInfo.displayName

  override fun isModified(): Boolean {
    // Fires the check and then reads the property as it stands. An answer that arrives later
    // reaches the dialog through the advise set up in createComponent.
    myConfigurableModel?.checkIsModified?.fire()
    return myConfigurableModel?.isModified?.value ?: false
  }

  override fun apply() {
    // Fire-and-forget: nothing here waits for the remote side to finish applying.
    myConfigurableModel?.apply?.fire(Unit)
  }

  override fun reset() {
    // reset only when the content has already been received
    if (myConfigurableModel?.contentComponent?.value?.content?.valueOrNull != null) {
      myConfigurableModel?.reset?.fire(Unit)
    }
  }

  override fun disposeUIResources() {
    // termination of ui resources
    mySwingComponentLifetimeDefinition.terminate()
  }

  /**
   * The remote top-component flag gates the lazy panel, its visibility listener and
   * requestTopComponent.
   */
  override fun isAvailable(): Boolean = configurableInfo.isTopComponentProvider
  override fun getWeight(): Int = configurableInfo.weight

  /**
   * Project level exactly when the remote info carries a project id; getProject resolves that same
   * id.
   */
  override fun isProjectLevel(): Boolean = configurableInfo.projectId != null

  override fun getProject(): Project? = configurableInfo.projectId?.toProject()

  override fun getParentId(): String? = overriddenParentId ?: configurableInfo.parentId

  /**
   * Kept locally only; it is never sent to the remote model.
   */
  private var markerText: String? = null

  override fun getMarkerText(): String? = markerText

  override fun setMarkerText(value: String?) {
    markerText = value
  }

  /**
   * A non-null child is wrapped together with this page in a new composite, while null returns
   * this unchanged.
   */
  override fun addChild(kid: Configurable?): HierarchicalConfigurable {
    if (kid != null) {
      return ThinClientCompositeConfigurableWrapper(this, kid)
    }
    return this
  }

  /**
   * Called by the dialog with its controller. The controller is stored and linked if the remote
   * model has already arrived, and the call throws for pages that are not top-component providers.
   */
  override fun getCenterComponent(controller: Configurable.TopComponentController): Component {
    localTopComponentController = controller
    tryToLinkRemoteTopComponentController()

    val value = myTopComponentPanel.value
    return value ?: throw IllegalStateException()
  }

  /**
   * Links only when both the local controller and the remote controller model are present and no
   * link exists yet. Whichever side arrives second completes the link.
   */
  private fun tryToLinkRemoteTopComponentController() {
    val localController = localTopComponentController
    if (localController == null || isRemoteTopComponentControllerLinked)
      return
    val tcc = remoteTopComponentControllerModel
    if (tcc == null) return

    isRemoteTopComponentControllerLinked = true
    // Remote left component, progress and project flags are forwarded to the local controller
    // until the Swing lifetime ends.
    tcc.topLeftComponent.advise(mySwingComponentLifetime) {
      localController.setLeftComponent(it?.getView(mySwingComponentLifetime))
    }
    tcc.showProgress.advise(mySwingComponentLifetime) {
      localController.showProgress(it)
    }
    tcc.showProject.advise(mySwingComponentLifetime) {
      localController.showProject(it)
    }
  }

  // Disposes the content component unless it is still cached for direct transfer or currently shown.
  internal fun disposeContentComponentIfPossible() {
    // Nothing to do when no content is installed.
    val localIsShown = myLoadingPanelContent ?: return
    if (!directTransferComponentsCache.contains(localIsShown) && !isLoadingPanelVisible) {
      LOG.trace(decryptString(2145633026, 2145636494, 127841850915777L.toInt()) + getId())
      myLoadingPanel?.removeLoadedContent()
      myLoadingPanelContent = null
      // Clearing the model's contentComponent lets the next requestContent send a fresh request,
      // because requestContent returns early while a value is set.
      myConfigurableModel?.contentComponent?.set(null)
    }
  }

  // similar to disposeContentComponentIfPossible
  internal fun disposeTopComponentIfPossible() {
    // Nothing to do when no top component is installed.
    val localTopComponent = myTopComponent ?: return
    if (!directTransferComponentsCache.contains(localTopComponent) && !isTopComponentPanelVisible) {
      LOG.trace(decryptString(1361543104, 1361535253, 6466859222786L.toInt()) + getId())
      myTopComponent?.let {
        val localTopComponentPanel = myTopComponentPanel.value ?: return@let
        localTopComponentPanel.remove(it)
      }
      myTopComponent = null
      myConfigurableModel?.topComponentModel?.set(null)
      // Reset so the controller model of the next requestTopComponent can link again.
      isRemoteTopComponentControllerLinked = false
    }
  }

  /**
   * Stops the spinner, records the view so the dispose logic can find it, and adds it with a
   * decoded layout constraint.
   */
  private fun JBLoadingPanel.setLoadedContent(component: JComponent) {
    stopLoading()
    myLoadingPanelContent = component
    add(component, decryptString(1961086215, -1961080619, 66479837705678L.toInt()))
    component.revalidate()
  }

  /**
   * Reverses setLoadedContent and restarts the spinner, leaving the panel ready for the next
   * content.
   */
  private fun JBLoadingPanel.removeLoadedContent() {
    myLoadingPanelContent?.let { localIsShown ->
      myLoadingPanel?.contentPanel?.remove(localIsShown)
    }
    myLoadingPanelContent = null
    startLoading()
  }

  /**
   * Built locally when the remote side reports empty content. With no children it shows a centered
   * message at a preferred size of 800x600; otherwise it shows a title and one link per child.
   */
  private fun createDefaultContent(): JComponent {
    val result = BorderLayoutPanel()
    result.border = JBUI.Borders.empty(11, 16, 16, 16)
    val children = configurableInfo.children
    if (children == null || children.isEmpty()) {
      val text = IdeBundle.message(decryptString(-2022675235, 2022681888, 101449150223381L.toInt()))
      result.add(decryptString(-2022675245, -2022670614, 101449150223381L.toInt()), JLabel(text, SwingConstants.CENTER))
      result.preferredSize = JBUI.size(800, 600)
      return result
    }
    // The description is preferred over the display name when present.
    val title = configurableInfo.description ?: configurableInfo.displayName
    result.addToTop(JLabel(title))
    val configgPanel = JPanel()
    configgPanel.layout = BoxLayout(configgPanel, BoxLayout.Y_AXIS)
    val strut = Box.createVerticalStrut(10)
    configgPanel.add(strut)
    result.add(configgPanel, decryptString(-2022675245, -2022670614, 101449150223381L.toInt()))
    children.forEach { rawChild ->
      val child = if (rawChild is ConfigurableChild) rawChild else null
      if (child != null) {
        // The child id is resolved at click time. An unknown id only logs a warning, and a known
        // one is selected in the enclosing SettingsEditor if there is one.
        val listener = ActionListener { _ ->
          val configurable = ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session).getConfigurableFromId(getProject(), child.id)
          if (configurable == null) {
            LOG.warn(decryptString(1660937938, 1660919728, 13501716258314L.toInt()) + child.id +
                     decryptString(1660937949, 1660940834, 13501716258314L.toInt()))
          } else {
            ComponentUtil.getParentOfType(SettingsEditor::class.java, result)?.select(configurable)
          }
        }
        val link = ActionLink(child.displayName, listener)
        link.border = JBUI.Borders.empty(1, 17, 3, 1)
        configgPanel.add(link)
      }
    }
    // Wrapped in a borderless scroll pane; 31 is Swing's HORIZONTAL_SCROLLBAR_NEVER, so only
    // vertical scrolling is possible.
    val scrollPane = ScrollPaneFactory.createScrollPane(result, true)
    scrollPane.horizontalScrollBarPolicy = 31
    return scrollPane
  }

  /**
   * Requires createComponent to have run. Only the first content value is handled, and any type
   * other than the two known ones throws.
   */
  internal fun requestContent() {
    val model = myConfigurableModel ?: throw IllegalStateException()
    if (model.contentComponent.value != null) return
    val component = ConfigurableComponent()
    component.content.adviseOnce(mySwingComponentLifetime) { contentModel ->
      val rootComponent: JComponent = if (contentModel is BeControlConfigurableComponentContent) {
        contentModel.beControl.getView(mySwingComponentLifetime)
      }
      else if (contentModel is EmptyConfigurableComponentContent) {
        createDefaultContent()
      }
      else {
        throw IllegalStateException(decryptString(-1517110690, -1517122974, 104639805325952L.toInt()) + contentModel.javaClass)
      }

      LOG.trace(decryptString(-1517110691, -1517096372, 104639805325952L.toInt()) + getId())

      // the content is disposed once it leaves the direct transfer cache
      directTransferComponentsCache.putAsFirst(rootComponent, this::disposeContentComponentIfPossible)

      (myLoadingPanel ?: throw IllegalStateException()).setLoadedContent(rootComponent)
    }
    // Published only after the advise is in place, so a reply from the remote side cannot be
    // missed.
    model.contentComponent.set(component)
  }

  /**
   * Requires createComponent to have run. It asks for the view and the controller model
   * separately, and each is handled once.
   */
  internal fun requestTopComponent() {
    val model = myConfigurableModel ?: throw IllegalStateException()
    if (model.topComponentModel.value != null) return
    val topComponentModel = TopComponentModel()
    topComponentModel.topComponent.adviseOnce(mySwingComponentLifetime) { beControl ->
      val rootComponent: JComponent = beControl.getView(mySwingComponentLifetime)
      myTopComponent = rootComponent

      LOG.trace(decryptString(2135499044, -2135520973, 120974208309759L.toInt()) + getId())

      // the top component is disposed once it leaves the direct transfer cache
      directTransferComponentsCache.putAsFirst(rootComponent, this::disposeTopComponentIfPossible)

      // Null here would mean the page is not a top-component provider, which the callers check
      // with isAvailable.
      val topComponentPanel = myTopComponentPanel.value
                              ?: throw IllegalStateException(decryptString(2135499045, 2135499735, 120974208309759L.toInt()))
      topComponentPanel.add(rootComponent, decryptString(2135499065, 2135503616, 120974208309759L.toInt()))
      topComponentPanel.revalidate()
    }
    topComponentModel.topComponentControllerModel.adviseOnce(mySwingComponentLifetime) {
      remoteTopComponentControllerModel = it
      tryToLinkRemoteTopComponentController()
    }
    // As in requestContent, the model is published only after both handlers are attached.
    model.topComponentModel.set(topComponentModel)
  }
}
