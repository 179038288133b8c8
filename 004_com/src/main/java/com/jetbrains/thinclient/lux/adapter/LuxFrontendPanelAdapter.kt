/*
 * Connects a Swing frontend panel to a remote panel model in both directions. Model minimum,
 * maximum and preferred sizes and the cursor are pushed into the Swing panel, and the panel's
 * size, screen position, visibility and graphics configuration are written back into the model. A
 * LuxRenderer draws the panel from the model's graphics and is refreshed when the panel starts
 * showing, when it is made visible, and whenever the graphics configuration changes. After the
 * first size, resizes are merged through a MergingUpdateQueue whose span follows a registry value.
 * Local components from the model are bound by the first accepting extension, and registered
 * signal listeners hear about every value sent or received.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.platform.split.connection.S.K.z
import com.intellij.platform.split.connection.S.S.S.v
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxCursor
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxRect
import com.jetbrains.rd.ide.model.LxSize
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel
import java.awt.Component
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent
import javax.swing.SwingUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every model subscription, listener and coroutine created here is tied to the lifetime passed in,
 * so ending that lifetime detaches the adapter from both the panel and the model.
 */
internal class LuxFrontendPanelAdapter(
    private val lifetime: Lifetime,
    private val panel: LuxFrontendPanel,
    private val model: LxPanel,
) {

    private val logger = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
    /**
     * This logger's category is a prefix joined to the class name; when its trace level is on, the
     * update methods log a fresh Throwable so the calling stack of each model write is recorded.
     */
    private val paranoidLogger = Logger.getInstance(decryptString(324791460 - 56227, -324791460 + 55516, 49945849926106L.toInt()) + LuxFrontendPanelAdapter::class.java.name)

    /**
     * The integer value of this registry entry is the merge span for size updates; a value of zero
     * makes updateSizeForModel skip the queue entirely.
     */
    private val resizingTimespan = Registry.get(decryptString(324791460 - 56225, 324791460 - 54727, 49945849926106L.toInt()))
    /**
     * The queue is created active and with ANY_COMPONENT, so queued resize updates are not held
     * back waiting for a particular component to become showing.
     */
    private val resizingQueue = MergingUpdateQueue(decryptString(324791460 - 56226, 324791460 - 53056, 49945849926106L.toInt()), resizingTimespan.asInteger(), true, MergingUpdateQueue.ANY_COMPONENT)
    /**
     * Draws from the model's graphics onto the panel; it is refreshed through updateRenderer and
     * painted through paintComponent.
     */
    private val renderer = LuxRenderer(lifetime, panel, model.graphics)
    /**
     * Listeners are called synchronously, in list order, from whichever thread sends or receives
     * the value.
     */
    val signalListeners = mutableListOf<LuxFrontendPanel.LuxComponentSignalListener>()
    /**
     * Looked up on each access rather than stored.
     */
    private val clientService: LuxClientService
        get() {
            return LuxClientService.getInstance()
        }

    /**
     * Stays null until enableStatisticsGathering succeeds; only that method assigns it.
     */
    var statisticsData: v? = null
        private set

    private fun notifyListenersReceived(name: String, value: Any?) {
        signalListeners.forEach { it.signalReceived(name, value) }
    }

    private fun notifyListenersSent(name: String, value: Any?) {
        signalListeners.forEach { it.signalSent(name, value) }
    }

    /**
     * Subscriptions are made in the constructor, so the adapter must be built with a live lifetime
     * before the panel is shown.
     */
    init {
        // Incoming model updates
        model.minimumSize.advise(lifetime, ::updateMinimumSize)
        model.maximumSize.advise(lifetime, ::updateMaximumSize)
        model.preferredSize.advise(lifetime, ::updatePreferredSize)
        model.cursor.advise(lifetime, ::updateCursor)

        // Attach listeners
        panel.addComponentListener(LuxPanelResizeListener(panel))
        panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))
        // Keeps the queue's merge span in step with the registry value; the listener is removed
        // when the nested disposable created from the lifetime is disposed.
        resizingTimespan.addListener(
            object : RegistryValueListener {
                override fun afterValueChanged(value: RegistryValue) {
                    resizingQueue.setMergingTimeSpan(value.asInteger())
                }
            },
            lifetime.createNestedDisposable()
        )

        // Bind local components
        model.localComponents.view(lifetime) { lf, id, lcModel ->
            bindLocalComponent(lf, lcModel)
        }

        panel.addHierarchyListener {
            // Reacts only when the showing state changed and the panel is now showing; becoming
            // hidden triggers nothing.
            if (it.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong() != 0L && panel.isShowing) {
                updateRenderer()
            }
        }

        // Scaling / resolution watching
        // this covers changes to the current monitor
        panel.addPropertyChangeListener(decryptString(324791460 - 56215, 324791460 - 57760, 49945849926106L.toInt())) { e ->
            val newGc = e.newValue as? GraphicsConfiguration ?: return@addPropertyChangeListener
            val newModel = newGc.toModel()
            if (logger.isTraceEnabled) {
                logger.trace(decryptString(2113241610 - 12812, 2113241610 - 10394, 16756849168139L.toInt()) + model +
                             decryptString(2113241610 - 12811, -2113241610 + 30066, 16756849168139L.toInt()) + newModel)
            }
            // Writing the model fires the advise below, which refreshes the renderer, so a monitor
            // change also redraws.
            model.graphicsConfiguration.set(newModel)
        }
        // this covers display changes
        addDisplayChangeListener(lifetime) {
            // The display change callback may arrive off the EDT, so the panel is read on the EDT;
            // a panel with no graphics configuration yet is skipped.
            UIUtil.invokeLaterIfNeeded {
                panel.graphicsConfiguration?.let {
                    val newModel = it.toModel()
                    if (logger.isTraceEnabled) {
                        logger.trace(decryptString(2146402320 + 32006, -2146402320 - 15500, 89122719956453L.toInt()) + model +
                                     decryptString(2146402320 + 32007, -2146402320 - 12435, 89122719956453L.toInt()) + newModel)
                    }
                    model.graphicsConfiguration.set(newModel)
                }
            }
        }
        // Runs for every change, whether it came from the two local listeners above or from the
        // model side.
        model.graphicsConfiguration.advise(lifetime) {
            updateRenderer()
        }
    }

    /**
     * The listener is removed from the renderer when the given lifetime ends.
     */
    fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) = renderer.listeners.addUnique(lifetime, listener)

    private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
        val seed = 116659608144513L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(decryptString(293596800 - 42027, 293596800 - 47980, seed) + lcModel::class.simpleName +
                         decryptString(293596800 - 42030, 293596800 - 51003, seed) + model.location)
        }
        // Receipt is reported before the binder lookup, so listeners also hear about components
        // that no extension accepts.
        notifyListenersReceived(decryptString(293596800 - 42029, -293596800 + 33882, seed), lcModel)

        // The first registered extension that accepts the model wins; if none does, the component
        // is never created or added.
        val binder =
            LuxFrontendLocalComponentBinder.EP_NAME.extensionList.firstOrNull { it.accept(lcModel) }
                ?: return

        val localComponent = binder.bind(lifetime, lcModel, panel)

        // Bounds and visibility are subscribed before the component is added, so it enters the
        // panel already placed.
        lcModel.bounds.advise(lifetime) { bounds -> bindLocalComponentBounds(lcModel, localComponent, bounds) }
        lcModel.visible.advise(lifetime) { visible -> bindLocalComponentVisible(lcModel, localComponent, visible) }

        // The component is added only if the lifetime is still alive, and removed when that
        // lifetime terminates.
        lifetime.bracketIfAlive({
            panel.add(localComponent)
        }, {
            panel.remove(localComponent)
        })
    }

    /**
     * Showing refreshes the renderer before the model flag is set, so content is prepared first;
     * hiding only updates the model.
     */
    fun setVisible(v: Boolean) {
        val seed = 128257912163717L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(decryptString(-1598791860 + 28168, -1598791860 + 26744, seed) + model.visible.valueOrNull +
                         decryptString(-1598791860 + 28169, 1598791860 - 28051, seed) + v +
                         decryptString(-1598791860 + 28158, 1598791860 - 28278, seed) + model.location)
        }
        if (paranoidLogger.isTraceEnabled) {
            paranoidLogger.trace(Throwable())
        }
        notifyListenersSent(decryptString(-1598791860 + 28159, 1598791860 - 25168, seed), v)
        if (v) {
            updateRenderer()
        }
        model.visible.set(v)
    }

    /**
     * canEat accepts any other ResizeUpdate, so within one merge span a burst of resizes collapses
     * into a single run. Because the run reads the panel size only when it executes, the latest
     * size is the one that gets sent.
     */
    private inner class ResizeUpdate : Update(Any()) {

        override fun run() {
            // The queue's thread is not assumed; the size is read and sent on the EDT.
            launchOnEDT { doUpdateSizeForModel() }
        }

        override fun canEat(update: Update): Boolean {
            return update is ResizeUpdate
        }

    }

    /**
     * An unset model value counts as not visible.
     */
    val isVisible: Boolean
        get() {
            return model.visible.valueOrDefault(false)
        }

    /**
     * Throws IllegalArgumentException unless wire statistics are in PerEntity mode; passing the
     * require also proves wireStats is non-null. The value its S method returns for this model's
     * rdid is what gets kept.
     */
    fun enableStatisticsGathering() {
        require(clientService.wireStats?.v() == z.PerEntity) {
            decryptString(-1566155430 - 4490, 1566155430 + 15291, 33987642379037L.toInt())
        }
        statisticsData = clientService.wireStats!!.S(model.rdid)
    }

    fun updatePositionForModel() {
        val seed = 116085337007218L.toInt()
        // AWT throws IllegalComponentStateException here if the panel is not showing on screen, so
        // callers must invoke this only while it is shown.
        val newPosition = panel.locationOnScreen
        notifyListenersSent(decryptString(-961005240 + 60278, -961005240 + 57961, seed), newPosition.toLx())
        if (logger.isTraceEnabled) {
            logger.trace(decryptString(-961005240 + 60273, 961005240 - 65144, seed) + model.position.valueOrNull +
                         decryptString(-961005240 + 60272, 961005240 - 62636, seed) + newPosition.toLx() +
                         decryptString(-961005240 + 60277, 961005240 - 60143, seed) + model.location)
        }
        if (paranoidLogger.isTraceEnabled) {
            paranoidLogger.trace(Throwable())
        }
        model.position.set(newPosition.toLx())
    }

    fun updateSizeForModel() {
        val newSize = panel.size.toLx()

        // An unchanged size does nothing, so repeated layout passes at the same size send no
        // traffic.
        if (newSize == model.size.valueOrNull) return

        val oldSize = model.size.valueOrNull
        // With frontend-driven layout, the first real size change also makes a hidden panel
        // visible, which refreshes the renderer as well.
        if (model.layoutSource == LuxLayoutSource.Frontend && !isVisible) {
            setVisible(true)
        }

        // The very first size, when the model has none, or a zero merge span is sent at once. For
        // example, with a span of 200 every later resize waits in the queue and only the last one
        // in each burst is sent.
        if (oldSize == null || resizingTimespan.asInteger() == 0) {
            doUpdateSizeForModel()
        } else {
            resizingQueue.queue(ResizeUpdate())
        }
    }

    private fun doUpdateSizeForModel() {
        val seed = 135742301940619L.toInt()
        val newSize = panel.size
        // Sizes of one pixel or less in either dimension are dropped, so a 1x500 panel leaves the
        // model's previous size in place.
        if (newSize.width > 1 && newSize.height > 1) {
            notifyListenersSent(decryptString(139458480 - 19565, 139458480 - 15753, seed), newSize.toLx())
            if (logger.isTraceEnabled) {
                logger.trace(decryptString(139458480 - 19556, -139458480 + 13083, seed) + model.size.valueOrNull +
                             decryptString(139458480 - 19567, -139458480 + 21925, seed) + newSize.toLx() +
                             decryptString(139458480 - 19564, -139458480 + 19424, seed) + model.location)
            }
            if (paranoidLogger.isTraceEnabled) {
                paranoidLogger.trace(Throwable())
            }
            model.size.set(newSize.toLx())
        }
    }

    fun updateRenderer() {
        renderer.updateRenderer()
    }

    /**
     * The cast throws ClassCastException if Swing hands in a Graphics that is not a Graphics2D.
     */
    fun paintComponent(g: Graphics) {
        renderer.draw(g as Graphics2D)
    }

    protected fun launchOnEDT(runnable: () -> Unit): Job {
        // ModalityState.any lets the block run even while a modal dialog is open; the job belongs
        // to the lifetime's coroutine scope and is cancelled with it.
        return lifetime.coroutineScope.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
            runnable.invoke()
        }
    }

    /**
     * Listeners are notified with a null value because the request carries no payload.
     */
    internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
        val seed = 137870027082100L.toInt()
        notifyListenersSent(decryptString(-1576903170 + 27570, -1576903170 + 37716, seed), null)
        if (logger.isTraceEnabled) {
            logger.trace(decryptString(-1576903170 + 27577, 1576903170 - 24088, seed) + model.location)
        }
        if (paranoidLogger.isTraceEnabled) {
            paranoidLogger.trace(Throwable())
        }

        // The callback path runs only when the host reports success; a failed or cancelled request
        // never reaches forceHostToRepaintDone.
        model.requestRepaint.startAndAdviseSuccess(Unit) {
            forceHostToRepaintDone(repaintFinishCb)
        }
    }

    internal fun getBitmapSizeInBytes(): Long {
        return renderer.bitmapSizeInBytes
    }

    override fun toString(): String {
        // Consists of the simple class name, a separator string and the panel's luxId.
        return "${this::class.simpleName}${decryptString(-534765600 + 26813, 534765600 - 50561, 45518598113375L.toInt())}${panel.luxId}"
    }

    private fun bindLocalComponentBounds(lcModel: LxLocalComponent, localComponent: Component, it: LxRect) {
        val seed = 15966649955667L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(decryptString(2038400640 + 44835, 2038400640 + 61340, seed) + it +
                         decryptString(2038400640 + 44828, -2038400640 - 44696, seed) + lcModel.location)
        }
        notifyListenersReceived(decryptString(2038400640 + 44860, 2038400640 + 54565, seed) + lcModel.location +
                                decryptString(2038400640 + 44861, 2038400640 + 57824, seed), it)
        // The rectangle is converted to AWT bounds before it is applied; revalidate then lets the
        // layout account for the new bounds.
        localComponent.bounds = it.fromLx()
        localComponent.revalidate()
    }

    private fun bindLocalComponentVisible(lcModel: LxLocalComponent, localComponent: Component, it: Boolean) {
        val seed = 110018144842199L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(decryptString(1737463920 - 59190, -1737463920 + 63326, seed) + it +
                         decryptString(1737463920 - 59224, -1737463920 + 59100, seed) + lcModel.location)
        }
        notifyListenersReceived(decryptString(1737463920 - 59189, 1737332850 + 65384, seed) + lcModel.location +
                                decryptString(1737463920 - 59188, -1737463920 + 63604, seed), it)
        // The component is shown or hidden directly, with no revalidation.
        localComponent.isVisible = it
    }

    private fun updateMinimumSize(it: LxSize) {
        val seed = 128387548473972L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(decryptString(1908903480 + 23676, 1908903480 + 21986, seed) + it +
                         decryptString(1908903480 + 23683, -1908903480 - 23545, seed) + model.location)
        }
        notifyListenersReceived(decryptString(1908903480 + 23635, 1908903480 + 26199, seed), it)
        // Setting the size bound alone does not relayout; the following revalidate makes the
        // layout read it.
        panel.minimumSize = it.fromLx()
        panel.revalidate()
    }

    private fun updateMaximumSize(it: LxSize) {
        val seed = 101766487522540L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(decryptString(-1532470440 + 57529, 1532470440 - 56920, seed) + it +
                         decryptString(-1532470440 + 57547, 1532470440 - 57681, seed) + model.location)
        }
        notifyListenersReceived(decryptString(-1532470440 + 57528, 1532470440 - 53772, seed), it)
        // Handled the same way as the minimum size.
        panel.maximumSize = it.fromLx()
        panel.revalidate()
    }

    private fun updatePreferredSize(it: LxSize) {
        val seed = 26454049152994L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(decryptString(-1345564620 + 3813, 1345564620 + 13805, seed) + it +
                         decryptString(-1345564620 + 3833, 1345564620 - 3955, seed) + model.location)
        }
        notifyListenersReceived(decryptString(-1345564620 + 3812, 1345564620 - 4545, seed), it)
        panel.preferredSize = it.fromLx()
        panel.revalidate()
        // Repaint is needed here as well as revalidate because the preferred size can change what
        // is drawn.
        panel.repaint()

        // For window models the enclosing window is packed to the new preferred size. The
        // resulting bounds are then fitted to the screen in place and reassigned; a panel not
        // inside any window is skipped.
        if (model is LxWindow) {
            val window = SwingUtilities.windowForComponent(panel)
            if (window != null) {
                window.pack()
                val bounds = window.bounds
                ScreenUtil.fitToScreen(bounds)
                window.bounds = bounds
            }
        }
    }

    private fun updateCursor(it: LxCursor) {
        notifyListenersReceived(decryptString(1131527310 + 23023, -1131527310 - 49574, 38795308013188L.toInt()), it)
        // The model cursor is converted to an AWT cursor and applied through UIUtil rather than
        // set on the panel directly.
        UIUtil.setCursor(panel, it.fromLx())
    }

    /**
     * With no callback only the trace is written.
     */
    private fun forceHostToRepaintDone(repaintFinishCb: (() -> Unit)?) {
        val seed = 136331035218141L.toInt()
        if (logger.isTraceEnabled) {
            logger.trace(decryptString(-183366930 + 34121, 183366930 - 44372, seed) + model.location)
        }
        if (repaintFinishCb != null) {
            // A registry flag chooses between deferring the callback to the EDT with invokeLater
            // and running it at once on the thread that delivered the success.
            if (Registry.`is`(decryptString(-183366930 + 34118, -183366930 + 57005, seed))) {
                SwingUtilities.invokeLater {
                    repaintFinishCb()
                }
            } else {
                repaintFinishCb()
            }
        }
    }

    /**
     * Holds the string table and cache used by decryptString; strings are decoded only on first
     * use and then served from the cache.
     */
    companion object {
        private val encodedStrings: Array<String?>

        private val decodedStringCache: Array<String?>

        // Unpacks the two blocks of length-prefixed encoded strings
        init {
            // There are 55 slots, one for each stored string, and the cache below has the same
            // size.
            val strings = arrayOfNulls<String>(55)
            var count = 0
            var data = ""
            var dataLength = data.length
            var chunkLength = 8
            var position = -1
            var key = 41
            var secondBlock = false
            while (true) {
                position++
                val chars = data.substring(position, position + chunkLength).toCharArray()
                var index = 0
                do {
                    // The mask cycles through seven values by character position and is combined
                    // with the block's key before each character is xored.
                    val mask = when (index % 7) {
                        0 -> 124
                        1 -> 48
                        2 -> 106
                        3 -> 65
                        4 -> 24
                        5 -> 70
                        else -> 81
                    }
                    chars[index] = (chars[index].code xor (key xor mask)).toChar()
                    index++
                } while (index < chars.size)
                strings[count++] = String(chars).intern()
                position += chunkLength
                // After each chunk, the character following it gives the length of the next chunk;
                // when a block runs out, the second block is read with its own key and first chunk
                // length.
                if (position < dataLength) {
                    chunkLength = data[position].code
                    continue
                }
                if (secondBlock) {
                    break
                }
                secondBlock = true
                data = ""
                dataLength = data.length
                chunkLength = 29
                position = -1
                key = 25
            }
            encodedStrings = strings
            decodedStringCache = arrayOfNulls(55)
        }

        // Decodes the selected string on first use and caches it
        private fun decryptString(id: Int, key: Int, seed: Int): String {
            // The slot comes from id xor seed xor a fixed constant, keeping the low 16 bits; the
            // result must fall within the 55 slots.
            val index = (id xor seed xor 0xffff80df.toInt()) and 0xffff
            if (decodedStringCache[index] == null) {
                val chars = encodedStrings[index]!!.toCharArray()
                // The low byte of the first stored character selects a shift from DECRYPT_TABLE,
                // which is then subtracted from both byte keys.
                val shift = DECRYPT_TABLE[chars[0].code and 0xff]
                val mixed = key xor seed
                var evenKey = (mixed and 0xff) - shift
                // Wraps the difference back into the range 0 to 255.
                if (evenKey < 0) {
                    evenKey += 256
                }
                // The odd-position key comes from the second byte of key xor seed, while the
                // even-position key comes from the first.
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        // After each character the key is rotated right by three bits within a
                        // byte and mixed with the decoded character, so every output depends on
                        // the characters before it at the same parity.
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Interned and cached, so later calls with the same id and seed return the same
                // instance without decoding again.
                decodedStringCache[index] = String(chars).intern()
            }
            return decodedStringCache[index]!!
        }

        /**
         * The table has 256 entries, so any low byte of a character can index it.
         */
        private val DECRYPT_TABLE = intArrayOf(
            0x05, 0x43, 0x1e, 0x25, 0x16, 0xe8, 0x9f, 0x4c,
            0x35, 0x61, 0x70, 0x0e, 0xb7, 0xc7, 0xf9, 0x56,
            0x1c, 0xca, 0x86, 0xd0, 0x10, 0xa6, 0x31, 0xdd,
            0x14, 0x3a, 0x3b, 0x02, 0x34, 0x64, 0x6a, 0x77,
            0x57, 0xe4, 0xec, 0x09, 0x82, 0xd7, 0x7c, 0x6e,
            0x71, 0x69, 0xb3, 0x7f, 0xe0, 0xc4, 0x5d, 0x18,
            0x20, 0xac, 0x23, 0x2e, 0x30, 0x2d, 0xb0, 0x5c,
            0x51, 0x53, 0xad, 0x3e, 0xb5, 0x12, 0xb1, 0x7e,
            0x44, 0x48, 0xcc, 0xa7, 0xa9, 0xbd, 0x94, 0xfb,
            0x59, 0xfe, 0x29, 0xde, 0x9e, 0x4b, 0xbf, 0xce,
            0x91, 0xba, 0x1b, 0xd3, 0x84, 0x46, 0xdb, 0x4f,
            0x45, 0x0f, 0xe9, 0x47, 0x97, 0x95, 0x0c, 0x8b,
            0xc3, 0x28, 0xae, 0x6c, 0xe7, 0x7b, 0x85, 0x01,
            0x5e, 0x6b, 0xa8, 0xef, 0x74, 0x87, 0x83, 0x21,
            0x8f, 0x1f, 0xed, 0xe6, 0x3d, 0x2c, 0x98, 0x81,
            0x5a, 0x79, 0x22, 0xdf, 0x93, 0xb2, 0x67, 0x65,
            0x07, 0x60, 0xe2, 0x36, 0xc8, 0xf0, 0xbb, 0xff,
            0x03, 0x26, 0xd5, 0x5f, 0x9a, 0xe5, 0x04, 0x96,
            0x8a, 0x0a, 0x55, 0x4d, 0xdc, 0x76, 0x0b, 0x0d,
            0xf2, 0x92, 0x41, 0xd6, 0x88, 0x58, 0xf4, 0xbe,
            0xb8, 0x9b, 0xda, 0x39, 0x4e, 0x8e, 0x90, 0x42,
            0xcf, 0x3c, 0xd8, 0xaf, 0x15, 0x66, 0x5b, 0x1d,
            0x72, 0xe3, 0x06, 0xd2, 0x3f, 0xa4, 0x73, 0x99,
            0x7a, 0xbc, 0xf5, 0x50, 0x8c, 0xf7, 0x19, 0xc9,
            0x37, 0xd9, 0x75, 0xf1, 0xea, 0x9c, 0xa0, 0x40,
            0xcb, 0x2a, 0xfd, 0x24, 0x49, 0xeb, 0x54, 0x13,
            0xc5, 0xc0, 0x68, 0xc2, 0x2f, 0xb4, 0x2b, 0xc1,
            0x62, 0xee, 0xc6, 0x00, 0x63, 0x7d, 0xaa, 0x6d,
            0xf6, 0xa5, 0xb6, 0xcd, 0xe1, 0x4a, 0x17, 0xa1,
            0xa2, 0x78, 0x9d, 0x80, 0x32, 0x89, 0xb9, 0x1a,
            0xf3, 0x52, 0x6f, 0x8d, 0xa3, 0xab, 0x38, 0xd1,
            0x08, 0xfc, 0x11, 0x27, 0xd4, 0x33, 0xfa, 0xf8,
        )
    }
}
