/*
 * Keeps a Swing LuxFrontendPanel and its LxPanel model in step in both directions. Handlers
 * registered in init, each scoped to the given lifetime, copy model sizes, cursor, local
 * components and graphics configuration into the panel. In the other direction,
 * updateSizeForModel, updatePositionForModel and setVisible push the panel's own state back into
 * the model, and size changes after the first are batched through a merging queue. These changes
 * are reported to signalListeners as received or sent. A LuxRenderer draws the model's graphics
 * into the panel and is refreshed when the panel becomes showing, when it is made visible, or when
 * the graphics configuration changes.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.diagnostic.traceThrowable
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.stats.wire.SessionProvider
import com.jetbrains.rd.platform.codeWithMe.stats.panel.data.PanelStatisticsData
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.CodeWithMeGuestBundle
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import java.awt.Component
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent

import javax.swing.SwingUtilities

/**
 * Serves as an incapsulation for the relation between [LuxFrontendPanel] and [LxPanel] model.
 *
 * Propagates size, position and visibility between the swing panel and the model.
 */
class LuxFrontendPanelAdapter(
  private val lifetime: Lifetime,
  private val panel: LuxFrontendPanel,
  private val model: LxPanel,
) {

  private val logger = logger<LuxFrontendPanelAdapter>()
  /**
   * Separate logger whose name is a decoded prefix plus this class's name, so its stack-trace
   * tracing in setVisible, updatePositionForModel, doUpdateSizeForModel and forceHostToRepaint can
   * be enabled apart from the normal trace output.
   */
  private val paranoidLogger = Logger.getInstance(
    decryptString(-944752560 - 12037, -944752560 + 13868, 1734222034299L.toInt()) + LuxFrontendPanelAdapter::class.java.name)

  /**
   * Registry value holding the merge window in milliseconds; a value of 0 makes updateSizeForModel
   * send every size immediately instead of queueing it.
   */
  private val resizingTimespan = Registry.get(decryptString(-944752560 - 12039, 944752560 + 1391, 1734222034299L.toInt()))
  /**
   * Active queue whose merge window starts at the registry value and follows later registry
   * changes through the listener added in init; only ResizeUpdate instances are queued on it.
   */
  private val resizingQueue = MergingUpdateQueue(decryptString(-944752560 - 12040, -944752560 + 15779, 1734222034299L.toInt()),
                                                 resizingTimespan.asInteger(), true, MergingUpdateQueue.ANY_COMPONENT)

  /**
   * Looked up on each access rather than captured once, so enableStatisticsGathering sees the
   * current service instance.
   */
  private val clientService
    get() = LuxClientService.getInstance()

  /**
   * Draws the model's graphics into this panel; paintComponent, updateRenderer,
   * addRendererListener and getBitmapSizeInBytes all delegate to it.
   */
  private val renderer = LuxRenderer(lifetime, panel, model.graphics)
  /**
   * Told about model-to-panel changes through signalReceived and panel-to-model changes through
   * signalSent; the list is public and is iterated on each notification.
   */
  val signalListeners = mutableListOf<LuxFrontendPanel.LuxComponentSignalListener>()

  /**
   * Stays null until enableStatisticsGathering succeeds.
   */
  var statisticsData: PanelStatisticsData? = null
    private set

  init {
    // Each size advised from the model is converted to AWT, applied to the panel and followed by
    // revalidate so the layout picks it up.
    model.minimumSize.advise(lifetime) {
      val key = 95113833966808L.toInt()
      logger.trace {
        decryptString(1783207350 - 17603, -1783207350 + 19053, key) + it +
        decryptString(1783207350 - 17594, -1783207350 + 27956, key) + model.location
      }
      notifyListenersReceived(decryptString(1783207350 - 17642, -1783207350 + 8817, key), it)
      panel.minimumSize = it.fromLx()
      panel.revalidate()
    }

    // Same handling as the minimum size, applied to the panel's maximum size.
    model.maximumSize.advise(lifetime) {
      val key = 118466489591153L.toInt()
      logger.trace {
        decryptString(-1593286920 - 50577, 1593286920 + 26607, key) + it +
        decryptString(-1593286920 - 50595, 1593286920 + 32207, key) + model.location
      }
      notifyListenersReceived(decryptString(-1593286920 - 50578, -1593286920 - 46331, key), it)
      panel.maximumSize = it.fromLx()
      panel.revalidate()
    }

    // Preferred size additionally triggers a repaint and, when the model is a window, a repack of
    // the owning window.
    model.preferredSize.advise(lifetime) {
      val key = 50102411504000L.toInt()
      logger.trace {
        decryptString(1617928080 + 62976, 1618059150 - 52772, key) + it +
        decryptString(1617928080 + 62996, -1618059150 + 45492, key) + model.location
      }
      notifyListenersReceived(decryptString(1617928080 + 62977, -1618059150 + 48066, key), it)
      panel.preferredSize = it.fromLx()
      panel.revalidate()
      panel.repaint()
      // Repack the owning window and keep it on screen.
      if (model is LxWindow) {
        // pack resizes the window to the new preferred size; fitToScreen then adjusts the bounds
        // rectangle in place, and assigning it back applies the correction. When no window owns
        // the panel yet, the step is skipped.
        SwingUtilities.windowForComponent(panel)?.let { window ->
          window.pack()
          val currentBounds = window.bounds
          ScreenUtil.fitToScreen(currentBounds)
          window.bounds = currentBounds
        }
      }
    }

    // The model's cursor is converted and set on the panel through UIUtil.setCursor.
    model.cursor.advise(lifetime) { cursor ->
      val key = 45432959018182L.toInt()
      notifyListenersReceived(decryptString(794939550 + 18486, -794939550 - 24510, key), cursor)
      UIUtil.setCursor(panel, cursor.fromLx())
    }

    // Resize and hierarchy events are handled by LuxPanelResizeListener and
    // LuxPanelParentListener, the latter bound to the lifetime.
    panel.addComponentListener(LuxPanelResizeListener(panel))
    panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))

    // Keeps the queue's merge window equal to the registry value; the nested disposable removes
    // this listener when the lifetime ends.
    resizingTimespan.addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        resizingQueue.mergingTimeSpan = value.asInteger()
      }
    }, lifetime.createNestedDisposable())

    // Each local component entry gets its own lifetime that ends when the entry leaves the map, so
    // everything bindLocalComponent sets up for it is undone then.
    model.localComponents.view(lifetime) { lf, id, lcModel ->
      bindLocalComponent(lf, lcModel)
    }

    // Refreshes the renderer only when the showing state changed and the panel is now showing;
    // hiding and other hierarchy events do nothing here.
    panel.addHierarchyListener {
      // Example: an event whose changeFlags has only PARENT_CHANGED set gives 0 under this mask
      // and returns early.
      if ((it.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong()) == 0L) {
        return@addHierarchyListener
      }
      if (!panel.isShowing) {
        return@addHierarchyListener
      }

      updateRenderer()
    }

    // For this property, a new GraphicsConfiguration is converted and written to the model; null
    // or other values fail the as? cast and are ignored.
    panel.addPropertyChangeListener(decryptString(-944752560 - 12041, -944752560 + 12435, 1734222034299L.toInt())) { e ->
      val key = 83764068485566L.toInt()
      (e.newValue as? GraphicsConfiguration)?.let { config ->
        val configModel = config.toModel()
        logger.trace {
          decryptString(-678680460 + 3372, -678680460 + 22218, key) + model +
          decryptString(-678680460 + 3373, -678680460 + 16755, key) + configModel
        }
        model.graphicsConfiguration.set(configModel)
      }
    }

    // On a display change the panel's current configuration is re-read on the EDT and pushed to
    // the model; a panel that has no configuration yet is skipped.
    lifetime.addDisplayChangeListener {
      UIUtil.invokeLaterIfNeeded {
        val key = 130234472662224L.toInt()
        val newGraphicsConfigModel = (panel.graphicsConfiguration ?: return@invokeLaterIfNeeded).toModel()
        logger.trace {
          decryptString(-1820693370 + 52290, -1820693370 + 52875, key) + model +
          decryptString(-1820693370 + 52291, -1820693370 + 58633, key) + newGraphicsConfigModel
        }
        model.graphicsConfiguration.set(newGraphicsConfigModel)
      }
    }

    // Both configuration paths above end here, so each configuration update refreshes the
    // renderer.
    model.graphicsConfiguration.advise(lifetime) {
      updateRenderer()
    }
  }

  /**
   * Called from the model handlers, in list order.
   */
  private fun notifyListenersReceived(name: String, value: Any?) {
    signalListeners.forEach {
      it.signalReceived(name, value)
    }
  }

  /**
   * Called before the matching model property is set or request started, so listeners see the
   * outgoing value first.
   */
  private fun notifyListenersSent(name: String, value: Any?) {
    signalListeners.forEach {
      it.signalSent(name, value)
    }
  }

  /**
   * Registers the listener with the renderer for the duration of the given lifetime.
   */
  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    renderer.listeners.addUnique(lifetime, listener)
  }

  /**
   * With no accepting binder the component is only logged and reported, and nothing is bound or
   * added. Otherwise the created Swing component follows the model's bounds and visibility and
   * stays in the panel for the entry's lifetime.
   */
  private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
    val key = 133200809206893L.toInt()
    logger.trace {
      decryptString(988398870 + 54076, 988529940 - 63011, key) + lcModel::class.simpleName +
      decryptString(988398870 + 54079, 988529940 - 60064, key) + model.location
    }

    notifyListenersReceived(decryptString(988398870 + 54078, 988529940 - 62524, key), lcModel)

    // find takes the first accepting extension, so extension order decides between binders that
    // accept the same model.
    val luxLocalComponentBinder = LuxFrontendLocalComponentBinder.EP_NAME.extensionList
      .find { it.accept(lcModel) } ?: return

    val localComponent = luxLocalComponentBinder.bind(lifetime, lcModel, panel)

    // Bounds are applied with setBounds in the panel's coordinate space and then revalidated.
    lcModel.bounds.advise(lifetime) { bounds ->
      val boundsKey = 18331761979L.toInt()
      logger.trace {
        decryptString(1151843160 + 34248, 1151843160 + 31274, boundsKey) + bounds +
        decryptString(1151843160 + 34247, -1151843160 - 32267, boundsKey) + lcModel.location
      }
      notifyListenersReceived(decryptString(1151843160 + 34279, 1151843160 + 22941, boundsKey) + lcModel.location +
                              decryptString(1151843160 + 34278, -1151843160 - 34280, boundsKey), bounds)
      localComponent.setBounds(bounds.fromLx())
      localComponent.revalidate()
    }

    lcModel.visible.advise(lifetime) { v ->
      val visibleKey = 32940723883363L.toInt()
      logger.trace {
        decryptString(-1675205670 - 62069, -1675336740 + 61637, visibleKey) + v +
        decryptString(-1675205670 - 62099, 1675336740 - 42335, visibleKey) + lcModel.location
      }
      notifyListenersReceived(decryptString(-1675205670 - 62070, -1675336740 + 51271, visibleKey) + lcModel.location +
                              decryptString(-1675205670 - 62071, -1675336740 + 47515, visibleKey), v)

      // Visibility is copied as is; the child stays in the panel while hidden.
      localComponent.isVisible = v
    }

    // bracketIfAlive adds the component only if the lifetime is still alive and removes it from
    // the panel when the lifetime terminates.
    fun Component.addIfLifetimeIsAlive() = lifetime.bracketIfAlive({ panel.add(this) }) { panel.remove(this) }

    localComponent.addIfLifetimeIsAlive()
  }

  /**
   * Making the panel visible refreshes the renderer before the model's visible flag is set; hiding
   * only sets the flag.
   */
  fun setVisible(v: Boolean) {
    val key = 30329387694759L.toInt()
    logger.trace {
      decryptString(-1671404640 + 41725, 1671273570 + 63593, key) + model.visible.valueOrNull +
      decryptString(-1671404640 + 41724, 1671404640 - 57743, key) + v +
      decryptString(-1671404640 + 41699, 1671273570 + 58527, key) + model.location
    }
    // Builds a throwable only when the paranoid logger traces, so the caller's stack is recorded.
    paranoidLogger.traceThrowable { Throwable() }

    notifyListenersSent(decryptString(-1671404640 + 41698, -1671404640 + 59429, key), v)
    if (v) {
      updateRenderer()
    }
    model.visible.set(v)
  }

  /**
   * Merges pending resize updates for this panel into one.
   */
  private inner class ResizeUpdate : Update(Object()) {
    /**
     * Hops to the EDT through launchOnEDT; doUpdateSizeForModel then reads the panel size at run
     * time, not the size when the update was queued.
     */
    override fun run() {
      launchOnEDT {
        doUpdateSizeForModel()
      }
    }

    /**
     * Any ResizeUpdate can absorb any other, which lets the queue merge resizes within one window
     * into a single run.
     */
    override fun canEat(update: Update): Boolean = update is ResizeUpdate
  }

  /**
   * Unset visibility counts as hidden.
   */
  fun isVisible(): Boolean = model.visible.valueOrDefault(false)

  /**
   * Requires wire statistics with a per-entity session provider; missing statistics also compare
   * unequal to PerEntity and throw here.
   */
  fun enableStatisticsGathering() {
    if (clientService.wireStats?.getSessionProvider() != SessionProvider.PerEntity) {
      throw IllegalArgumentException(decryptString(-618781470 - 2753, 618781470 - 19464, 123677259474439L.toInt()))
    }
    statisticsData = clientService.wireStats!!.statisticsDataFor(model.rdid)
  }

  /**
   * Must run while the panel is showing, since Swing's locationOnScreen throws for a component
   * that is not on screen.
   */
  fun updatePositionForModel() {
    val key = 59326172907714L.toInt()
    // Position is reported in screen coordinates.
    val currentPosition = panel.locationOnScreen
    notifyListenersSent(decryptString(-210367350 + 26715, 210367350 - 15229, key), currentPosition.toLx())
    logger.trace {
      decryptString(-210367350 + 26712, -210367350 + 3143, key) + model.position.valueOrNull +
      decryptString(-210367350 + 26713, -210367350 + 21804, key) + currentPosition.toLx() +
      decryptString(-210367350 + 26716, 210367350 - 18, key) + model.location
    }
    paranoidLogger.traceThrowable { Throwable() }

    model.position.set(currentPosition.toLx())
  }

  /**
   * Pushes the panel size to the model unless it already matches. Example: model size null, panel
   * 800x600, sent at once as the initial layout; model 800x600, panel 820x600, window 300, queued
   * as a ResizeUpdate; same panel with window 0, sent at once.
   */
  fun updateSizeForModel() {
    val currentSize = panel.size.toLx()
    if (currentSize == model.size.valueOrNull) return

    // A missing model size means this is the initial layout.
    val isInitialLayout = model.size.valueOrNull == null
    val isFrontendLayout = model.layoutSource == LuxLayoutSource.Frontend
    // For frontend layout a hidden panel is shown here, which also refreshes the renderer, before
    // any size goes out.
    if (isFrontendLayout) {
      if (isVisible().not()) {
        // A frontend-laid-out panel is revealed once it gets resized locally.
        setVisible(true)
      }
    }
    if (!isInitialLayout && resizingTimespan.asInteger() != 0) {
      resizingQueue.queue(ResizeUpdate())
    } else {
      doUpdateSizeForModel()
    }
  }

  private fun doUpdateSizeForModel() {
    val key = 41051703742528L.toInt()
    val currentSize = panel.size
    // Sizes of 1 or less in either dimension, such as 1x400 or 640x0, are dropped so a collapsed
    // panel never overwrites the model size.
    if (currentSize.width <= 1 || currentSize.height <= 1) {
      return
    }

    // Width and height are always sent together.
    notifyListenersSent(decryptString(406317000 + 17563, -406317000 - 17360, key), currentSize.toLx())
    logger.trace {
      decryptString(406317000 + 17572, -406317000 - 30797, key) + model.size.valueOrNull +
      decryptString(406317000 + 17561, 406317000 + 20844, key) + currentSize.toLx() +
      decryptString(406317000 + 17564, -406317000 - 27730, key) + model.location
    }
    paranoidLogger.traceThrowable { Throwable() }

    model.size.set(currentSize.toLx())
  }

  fun updateRenderer() {
    renderer.updateRenderer()
  }

  /**
   * Callers must pass a Graphics2D, since the cast is unchecked.
   */
  fun paintComponent(g: Graphics) {
    renderer.draw(g as Graphics2D)
  }

  /**
   * Runs the block on the EDT in the lifetime's coroutine scope with any modality, so it also runs
   * while a modal dialog is open.
   */
  protected fun launchOnEDT(runnable: () -> Unit): Job = lifetime.coroutineScope.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
    runnable()
  }

  /**
   * Asks the host to resend the graphics events of this panel.
   * [repaintFinishCb] is run once the host has completed the request.
   */
  internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    // With a callback and the registry flag on, the callback is posted with invokeLater after
    // success. With the flag off it runs directly in the success handler, and with no callback
    // nothing runs.
    val key = 1564172932681L.toInt()
    notifyListenersSent(decryptString(804900870 - 58784, 804769800 + 53582, key), null)
    logger.trace { decryptString(804900870 - 58789, 804769800 + 56865, key) + model.location }
    paranoidLogger.traceThrowable { Throwable() }
    // startAndAdviseSuccess starts the call with Unit and runs the block only when the host
    // reports success.
    model.requestRepaint.startAndAdviseSuccess(Unit) {
      val completionKey = 112300470384169L.toInt()
      logger.trace { decryptString(-39452070 - 63538, -39452070 - 35525, completionKey) + model.location }

      repaintFinishCb?.takeIf { Registry.`is`(decryptString(-39452070 - 63535, 39452070 + 49531, completionKey)) }?.let {
        SwingUtilities.invokeLater {
          it.invoke()
        }
      } ?: run { repaintFinishCb?.invoke() }
    }
  }

  internal fun getBitmapSizeInBytes() = renderer.getBitmapSizeInBytes()

  /**
   * Class name, a decoded separator and the panel's luxId.
   */
  override fun toString(): String {
    return "${this::class.simpleName}${decryptString(-2010613800 - 10410, -2010613800 - 5217, 54556958946055L.toInt())}${panel.luxId}"
  }

  internal companion object {
    /** Null while the guest's markers are unset (see [CodeWithMeGuestBundle]). */
    fun guestBundles(): IntArray? = CodeWithMeGuestBundle.getMarkers()

    /**
     * encodedStrings holds the unpacked but still encoded entries; decodedStrings caches each
     * entry at the same slot after its first decryptString call.
     */
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      // Both calls fill one 55-slot table; the second starts at the index the first returned, so
      // its strings follow the first call's entries.
      val strings = arrayOfNulls<String>(55)
      val count = unpackStrings("", 8, 78, strings, 0)
      unpackStrings("", 29, 79, strings, count)
      encodedStrings = strings
      decodedStrings = arrayOfNulls(55)
    }

    /** Splits a length-prefixed blob into strings, unmasking each with [key]; returns the next free slot. */
    private fun unpackStrings(blob: String, firstLength: Int, key: Int, into: Array<String?>, start: Int): Int {
      var index = start
      var position = 0
      var length = firstLength
      while (true) {
        // Reads one segment of the current length: firstLength for the first, and for each later
        // one the char that precedes it.
        val chars = blob.substring(position, position + length).toCharArray()
        for (i in chars.indices) {
          // Each char is XORed with key xor a mask chosen by its position modulo 7, so the masks
          // repeat every seven chars; position 8 uses the mask for 1.
          val mask = when (i % 7) {
            0 -> 52
            1 -> 99
            2 -> 60
            3 -> 126
            4 -> 34
            5 -> 92
            else -> 116
          }
          chars[i] = (chars[i].code xor (key xor mask)).toChar()
        }
        into[index++] = String(chars).intern()
        position += length
        // Returns the next free slot once the blob is used up; otherwise the next char is read as
        // the following segment's length and skipped.
        if (position >= blob.length) return index
        length = blob[position].code
        position++
      }
    }

    /** Decodes the string in the slot selected by [index] and [key], caching the result. */
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The slot is index xor key xor 0x3c34 masked to 16 bits, and it has to fall inside the 55
      // entries for the array reads below.
      val slot = (index xor key xor 0x3c34) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The low byte of the first encoded char selects the shift; a low byte of 255 reaches the
        // else branch and yields 12.
        val shift = when (chars[0].code and 0xff) {
          0 -> 97
          1 -> 83
          2 -> 42
          3 -> 18
          4 -> 187
          5 -> 43
          6 -> 124
          7 -> 100
          8 -> 21
          9 -> 72
          10 -> 27
          11 -> 216
          12 -> 6
          13 -> 237
          14 -> 200
          15 -> 87
          16 -> 23
          17 -> 115
          18 -> 106
          19 -> 224
          20 -> 2
          21 -> 111
          22 -> 35
          23 -> 101
          24 -> 51
          25 -> 211
          26 -> 248
          27 -> 55
          28 -> 112
          29 -> 22
          30 -> 159
          31 -> 240
          32 -> 193
          33 -> 108
          34 -> 235
          35 -> 176
          36 -> 134
          37 -> 152
          38 -> 163
          39 -> 113
          40 -> 3
          41 -> 114
          42 -> 158
          43 -> 210
          44 -> 90
          45 -> 164
          46 -> 221
          47 -> 225
          48 -> 47
          49 -> 250
          50 -> 135
          51 -> 31
          52 -> 229
          53 -> 110
          54 -> 11
          55 -> 91
          56 -> 182
          57 -> 190
          58 -> 177
          59 -> 44
          60 -> 218
          61 -> 138
          62 -> 92
          63 -> 121
          64 -> 234
          65 -> 254
          66 -> 5
          67 -> 53
          68 -> 28
          69 -> 89
          70 -> 61
          71 -> 243
          72 -> 149
          73 -> 238
          74 -> 79
          75 -> 9
          76 -> 62
          77 -> 36
          78 -> 236
          79 -> 174
          80 -> 38
          81 -> 247
          82 -> 196
          83 -> 246
          84 -> 181
          85 -> 195
          86 -> 57
          87 -> 107
          88 -> 68
          89 -> 206
          90 -> 118
          91 -> 147
          92 -> 145
          93 -> 102
          94 -> 155
          95 -> 14
          96 -> 50
          97 -> 161
          98 -> 86
          99 -> 245
          100 -> 104
          101 -> 204
          102 -> 194
          103 -> 188
          104 -> 94
          105 -> 46
          106 -> 33
          107 -> 142
          108 -> 239
          109 -> 7
          110 -> 249
          111 -> 220
          112 -> 40
          113 -> 172
          114 -> 162
          115 -> 150
          116 -> 119
          117 -> 192
          118 -> 19
          119 -> 58
          120 -> 127
          121 -> 185
          122 -> 166
          123 -> 157
          124 -> 125
          125 -> 77
          126 -> 54
          127 -> 41
          128 -> 17
          129 -> 29
          130 -> 109
          131 -> 4
          132 -> 93
          133 -> 69
          134 -> 16
          135 -> 123
          136 -> 167
          137 -> 63
          138 -> 209
          139 -> 153
          140 -> 184
          141 -> 232
          142 -> 208
          143 -> 129
          144 -> 8
          145 -> 165
          146 -> 37
          147 -> 203
          148 -> 131
          149 -> 201
          150 -> 151
          151 -> 137
          152 -> 133
          153 -> 191
          154 -> 222
          155 -> 128
          156 -> 255
          157 -> 65
          158 -> 81
          159 -> 66
          160 -> 199
          161 -> 96
          162 -> 39
          163 -> 251
          164 -> 226
          165 -> 26
          166 -> 143
          167 -> 71
          168 -> 132
          169 -> 73
          170 -> 207
          171 -> 116
          172 -> 231
          173 -> 186
          174 -> 223
          175 -> 130
          176 -> 48
          177 -> 85
          178 -> 105
          179 -> 146
          180 -> 117
          181 -> 180
          182 -> 56
          183 -> 120
          184 -> 136
          185 -> 160
          186 -> 183
          187 -> 67
          188 -> 230
          189 -> 173
          190 -> 15
          191 -> 178
          192 -> 252
          193 -> 233
          194 -> 219
          195 -> 242
          196 -> 84
          197 -> 126
          198 -> 253
          199 -> 1
          200 -> 156
          201 -> 148
          202 -> 212
          203 -> 30
          204 -> 179
          205 -> 13
          206 -> 213
          207 -> 24
          208 -> 64
          209 -> 144
          210 -> 103
          211 -> 244
          212 -> 228
          213 -> 171
          214 -> 168
          215 -> 76
          216 -> 34
          217 -> 32
          218 -> 198
          219 -> 49
          220 -> 10
          221 -> 122
          222 -> 20
          223 -> 214
          224 -> 140
          225 -> 25
          226 -> 78
          227 -> 169
          228 -> 98
          229 -> 60
          230 -> 202
          231 -> 141
          232 -> 74
          233 -> 59
          234 -> 82
          235 -> 189
          236 -> 154
          237 -> 227
          238 -> 205
          239 -> 95
          240 -> 139
          241 -> 45
          242 -> 99
          243 -> 217
          244 -> 175
          245 -> 75
          246 -> 88
          247 -> 80
          248 -> 197
          249 -> 241
          250 -> 70
          251 -> 0
          252 -> 170
          253 -> 215
          254 -> 52
          else -> 12
        }
        // seed xor key yields two starting keys, its low byte and its second byte, each reduced by
        // the shift and wrapped into 0..255. Example: low byte 10 with shift 97 gives -87, raised
        // to 169.
        val mixed = seed xor key
        var even = (mixed and 0xff) - shift
        if (even < 0) {
          even += 256
        }
        var odd = ((mixed and 0xffff) ushr 8) - shift
        if (odd < 0) {
          odd += 256
        }
        // Even and odd positions use separate running keys. After each char is decoded, its key is
        // rotated right by 3 within 8 bits and XORed with that char, so each char depends on the
        // earlier ones of the same parity. Example: key 0x81 and decoded 0x41 give ((0x10 or
        // 0x1020) xor 0x41) and 0xff = 0x71.
        for (i in chars.indices) {
          val c = chars[i]
          if (i % 2 == 0) {
            chars[i] = (c.code xor even).toChar()
            even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (c.code xor odd).toChar()
            odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interned and cached, so each slot is decoded once and later calls return the same
        // instance.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
