/*
 * Builds a dialog that asks the user how to answer an SSH authentication request from a given
 * process. It shows the requester's pid and executable, radio buttons choosing between the local
 * agent and a specified key file, a combo box for the access type, and a link that shows or hides
 * a read-only text area with the process tree or command line. The UI DSL controls are bound to
 * authDialogState and its connectionParams, but values reach that state only when
 * applyChangesToState runs DialogPanel.apply. The shared commandLineVisible property drives both
 * the link text and the text area's visibility. Every visible text is a
 * PlatformFrontendSplitBundle message whose key comes from the companion's decodeString, which
 * decodes each key once and caches it.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.icons.AllIcons
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.DialogBuilder
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.TopGap
import com.intellij.ui.dsl.builder.bindItem
import com.intellij.ui.dsl.builder.bindText
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.dsl.builder.selected
import com.intellij.ui.dsl.builder.toMutableProperty
import com.intellij.ui.dsl.builder.toNullableProperty
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.awt.BorderLayout
import java.awt.Dimension
import java.nio.file.Path
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTextArea
import javax.swing.SwingUtilities
import kotlin.io.path.exists
import kotlin.reflect.KMutableProperty0

/**
 * Extends DialogBuilder, so the init block only configures content, buttons and title, and showing
 * the dialog is left to the caller. The coroutineScope is used solely to launch background work
 * for the key-file row.
 */
internal class SshAuthRequestDialog(
    private val coroutineScope: CoroutineScope,
    private val authDialogState: AuthDialogState,
    requesterProcess: SshRequesterProcessInfo,
) : DialogBuilder() {

    /**
     * Starts false, so the text area is hidden at first. Listeners registered with afterChange
     * update the link text and the scroll pane on each toggle.
     */
    private val commandLineVisible = AtomicProperty(false)
    /**
     * Holds the inner DSL panel, not the BorderLayout wrapper passed to setCenterPanel, because
     * only the DSL panel carries the bindings that apply commits.
     */
    private val dialogPanel: DialogPanel

    init {
        // Only the low 32 bits of the Long survive toInt, and that Int is the key passed to
        // decodeString for the three texts below.
        val stringKey = 116392863509317L.toInt()
        val panel = createAuthRequestPanel(authDialogState, requesterProcess)

        // The first element is the wrapper holding both the form and the collapsible text area, so
        // it is what the dialog displays.
        setCenterPanel(panel.first)

        addCancelAction().setText(PlatformFrontendSplitBundle.message(decodeString(-750244680 - -43505, -750244680 - -31847, stringKey)))
        addOkAction().setText(PlatformFrontendSplitBundle.message(decodeString(-750244680 - -43510, 750244680 - 24242, stringKey)))
        setTitle(PlatformFrontendSplitBundle.message(decodeString(-750244680 - -43511, -750244680 - -33755, stringKey)))
        dialogPanel = panel.second
    }

    /**
     * Copies the current control values into the bound properties of authDialogState. Until this
     * runs, edits live only in the Swing components.
     */
    fun applyChangesToState() {
        dialogPanel.apply()
    }


    /**
     * Returns the display wrapper first and the bindable DSL panel second, so the constructor can
     * keep the second for applyChangesToState.
     */
    private fun createAuthRequestPanel(authDialogState: AuthDialogState,
                                       requesterProcess: SshRequesterProcessInfo): Pair<JPanel, DialogPanel> {
        val stringKey = 55962225265584L.toInt()
        val upperPanel = panel {
            row {
                label(PlatformFrontendSplitBundle.message(decodeString(-720098580 - -2837, 720098580 - 14047, 106398504733667L.toInt())))
            }
            panel {
                customizeSpacingConfiguration(SshAuthRequestDialogCreateAuthRequestPanelPanelSpacingConfigurationClosure1x2x1()) {
                    row {
                        comment(PlatformFrontendSplitBundle.message(decodeString(-9961320 - 17488, 9961320 + 24607, 134836193313192L.toInt()))).gap(RightGap.SMALL)
                        label(requesterProcess.pid.toString())
                    }
                    row {
                        comment(PlatformFrontendSplitBundle.message(decodeString(1460119800 - 33870, -1460119800 - -32157, 81378205456725L.toInt()))).gap(RightGap.SMALL)
                        label(requesterProcess.executable.toString())
                    }
                }
            }
            // The group has an empty title; its radio buttons write their ForwardingType value
            // through the bind call applied after the block.
            buttonsGroup("") {
                row {
                    radioButton(PlatformFrontendSplitBundle.message(decodeString(715117920 - 10663, -715117920 - -10527, 115870342829635L.toInt())), value = ForwardingType.LocalAgent)
                        .gap(RightGap.SMALL)
                    icon(AllIcons.General.ContextHelp)
                        .applyToComponent {
                            toolTipText = PlatformFrontendSplitBundle.message(decodeString(673306590 + 3695, -673306590 - -10489, 45209499048886L.toInt()))
                        }
                }
                row {
                    val keyRowKey = 35688808736615L.toInt()
                    val radioButton = radioButton(PlatformFrontendSplitBundle.message(decodeString(1925418300 + 36183, 1925418300 + 53436, keyRowKey)),
                                                  value = ForwardingType.SpecifiedKey).gap(RightGap.SMALL)
                    // Typing in the path field selects the specified-key radio. On apply,
                    // validation runs only when connectionParams already records SpecifiedKey;
                    // otherwise returning null means the field is never rejected.
                    val keyTextField = textFieldWithBrowseButton(PlatformFrontendSplitBundle.message(decodeString(1925418300 + 36184, -1925418300 + -32883, keyRowKey)))
                        .onChanged { radioButton.selected(true) }.validationOnApply { field ->
                        if(authDialogState.connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
                            validateKeyPathInput(
                                field.text,
                                authDialogState.connectionParams.autodetectedKeyPath,
                            )
                        } else {
                            null
                        }
                    }.align(AlignX.FILL).bindText(
                        SshAuthRequestDialogCreateAuthRequestPanelPanelKeyTextFieldClosure1x3x2x3(authDialogState.connectionParams) as KMutableProperty0<String>)
                    // The block built from the state and the key field runs on the IO dispatcher
                    // as a child of the dialog's coroutineScope, so cancelling that scope cancels
                    // it.
                    coroutineScope.launch(Dispatchers.IO,
                                          block = SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x3x2x1(authDialogState, keyTextField))
                }
            }.bind((SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x4(authDialogState.connectionParams) as KMutableProperty0<ForwardingType>).toMutableProperty(),
                   ForwardingType::class.java)
            row(PlatformFrontendSplitBundle.message(decodeString(-1478993880 - 11362, 1478993880 - 9806, 36037591586315L.toInt()))) {
                // Offers every ProvideAccessType entry. toNullableProperty adapts the non-null
                // property because bindItem works with a nullable item.
                comboBox(ProvideAccessType.entries).align(AlignX.FILL).bindItem(
                    (SshAuthRequestDialogCreateAuthRequestPanelPanelClosure1x5x1(authDialogState) as KMutableProperty0<ProvideAccessType>).toNullableProperty())
            }.topGap(TopGap.SMALL)
            row {
                // Clicking flips commandLineVisible. The afterChange listener attached to this
                // component resets its text after each flip, so the label tracks the current
                // state.
                link(getLinkText()) {
                    commandLineVisible.set(!commandLineVisible.get())
                }.applyToComponent {
                    commandLineVisible.afterChange {
                        text = getLinkText()
                    }
                }
            }
        }
        val lowerPanel = JPanel(BorderLayout())
        // With no process tree, the full command line is shown word-wrapped and never scrolls
        // horizontally. A tree keeps its lines unwrapped and gets a horizontal scrollbar as
        // needed.
        val noTree = requesterProcess.processTree == null
        lowerPanel.add(upperPanel, decodeString(-1198635150 - -28391, 1198635150 - 24718, stringKey))
        val textArea = JTextArea(requesterProcess.processTree ?: requesterProcess.fullCommandLine)
        textArea.lineWrap = noTree
        textArea.wrapStyleWord = noTree
        textArea.rows = 5
        textArea.isEditable = false
        val scrollPane = ScrollPaneFactory.createScrollPane(textArea, true)
        // Mirrors the initial property value, which is false, since the afterChange listener below
        // fires only on later changes.
        scrollPane.isVisible = commandLineVisible.get()

        commandLineVisible.afterChange { value ->
            commandLineChanged(scrollPane, value)
        }
        val horizontalPolicy = if (noTree) JScrollPane.HORIZONTAL_SCROLLBAR_NEVER else JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
        scrollPane.horizontalScrollBarPolicy = horizontalPolicy
        scrollPane.verticalScrollBarPolicy = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED

        lowerPanel.add(scrollPane, decodeString(-1198635150 - -28389, 1198635150 - 32366, stringKey))
        // Only the width of 450 is meant as a floor here; the form and text area determine the
        // rest.
        lowerPanel.minimumSize = Dimension(450, -1)
        return Pair(lowerPanel, upperPanel)
    }


    private fun getLinkText(): String {
        val stringKey = 94371025706176L.toInt()
        return if(commandLineVisible.get()) {
            PlatformFrontendSplitBundle.message(decodeString(2004322440 - 59223, -2004322440 - -61973, stringKey))
        } else {
            PlatformFrontendSplitBundle.message(decodeString(2004322440 - 59224, 2004191370 + 64540, stringKey))
        }
    }

    /**
     * Does nothing while the scroll pane is not inside a showing window. Otherwise it toggles the
     * pane, revalidates, and resets the window's height to its new preferred height while keeping
     * its width, so the window grows or shrinks with the text area.
     */
    private fun commandLineChanged(scrollPane: JScrollPane, visible: Boolean) {
        val window = SwingUtilities.windowForComponent(scrollPane)
        if (window == null) return

        if (!window.isShowing) return

        scrollPane.isVisible = visible
        scrollPane.revalidate()
        window.revalidate()
        val preferredHeight = window.preferredSize.height
        window.setSize(window.width, preferredHeight)
    }

    /**
     * Returns null when the input is acceptable and a ValidationInfo with a bundle message
     * otherwise. For example, an empty field is accepted when an auto-detected path exists on
     * disk, and a typed path to a missing file is rejected.
     */
    private fun validateKeyPathInput(text: String, autoDetectedKeyPath: String?): ValidationInfo? {
        // An empty field is accepted when the auto-detected key is present
        if (text.isEmpty() && autoDetectedKeyPath != null && fileExists(autoDetectedKeyPath)) {
            return null
        }
        return if(!fileExists(text)) {
            ValidationInfo(PlatformFrontendSplitBundle.message(decodeString(-2051769780 + -63298, -2051769780 + -46278, 88216576458478L.toInt())))
        } else null
    }

    /**
     * Path.of throws InvalidPathException for text the default file system cannot parse, and that
     * exception leaves the validation callback uncaught.
     */
    private fun fileExists(path: String): Boolean = Path.of(path).exists()

    companion object {
        // Has 256 entries, indexed in decodeString by the low byte of an encoded string's first
        // char to get the shift subtracted from both starting keys.
        private val KEY_TABLE = intArrayOf(
            73, 79, 247, 178, 131, 200, 183, 146, 88, 238, 89, 98, 198, 115, 22, 154,
            9, 244, 231, 155, 64, 163, 133, 96, 76, 197, 25, 254, 84, 106, 125, 67,
            78, 190, 202, 92, 246, 189, 126, 153, 5, 45, 137, 24, 132, 232, 152, 34,
            94, 46, 229, 51, 42, 249, 236, 61, 242, 187, 241, 39, 97, 212, 160, 234,
            248, 209, 176, 69, 120, 239, 59, 33, 250, 182, 158, 210, 111, 151, 99, 179,
            145, 128, 23, 119, 35, 196, 191, 0, 226, 219, 185, 184, 109, 140, 227, 222,
            60, 206, 230, 102, 95, 47, 1, 65, 7, 194, 251, 123, 55, 193, 177, 11,
            204, 235, 36, 49, 199, 117, 223, 252, 175, 164, 101, 129, 38, 173, 108, 54,
            144, 112, 110, 118, 26, 30, 243, 58, 174, 217, 188, 186, 156, 70, 245, 72,
            19, 167, 168, 237, 150, 214, 28, 148, 3, 161, 48, 105, 130, 50, 83, 205,
            4, 74, 113, 82, 17, 121, 171, 40, 216, 10, 12, 90, 162, 43, 141, 53,
            114, 6, 86, 81, 138, 221, 63, 37, 31, 143, 93, 20, 192, 91, 203, 52,
            71, 2, 240, 170, 116, 147, 57, 127, 172, 253, 29, 218, 104, 225, 211, 207,
            215, 157, 77, 8, 195, 44, 181, 166, 14, 233, 228, 27, 87, 165, 139, 16,
            122, 180, 62, 142, 201, 18, 124, 75, 213, 80, 255, 103, 208, 56, 21, 224,
            149, 159, 66, 220, 13, 169, 107, 41, 100, 32, 68, 134, 15, 85, 136, 135,
        )
        // Cycled by character index modulo 7 in unpackStrings. For example, index 8 uses 114, and
        // with key 66 that char is XORed with 66 xor 114 = 48.
        private val CHUNK_MASKS = intArrayOf(100, 114, 26, 52, 87, 1, 73)
        private val encodedStrings: Array<String?>
        private val decodedStrings: Array<String?>

        init {
            // Holds 35 slots. The second unpackStrings call starts at the count returned by the
            // first, so the two blobs fill consecutive slots.
            val strings = arrayOfNulls<String>(35)
            val count = unpackStrings("", 14, 66, strings, 0)
            unpackStrings("", 11, 73, strings, count)
            encodedStrings = strings
            decodedStrings = arrayOfNulls(35)
        }

        // Splits a blob of length-prefixed chunks, unmasking each chunk into target
        private fun unpackStrings(data: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
            var count = start
            var position = 0
            var chunkLength = firstLength
            while (true) {
                // The first chunk's length is firstLength. Every later chunk's length is the code
                // of the single char just before it, read at the end of the loop.
                val chars = data.substring(position, position + chunkLength).toCharArray()
                var index = 0
                do {
                    chars[index] = (chars[index].code xor (key xor CHUNK_MASKS[index % 7])).toChar()
                    index++
                } while (index < chars.size)
                // Chunks are stored in order, so a string's slot is its position across both
                // blobs.
                target[count++] = String(chars).intern()
                position += chunkLength
                if (position >= data.length) {
                    return count
                }
                chunkLength = data[position].code
                position++
            }
        }

        // Resolves an encrypted string constant, caching the result
        private fun decodeString(id: Int, seed: Int, key: Int): String {
            // Masks to 16 bits, but the result must fall within 0 to 34 to address the arrays. The
            // first request for a slot decodes it, and later requests return the cached copy.
            val index = (id xor key xor 0x7def) and 0xffff
            if (decodedStrings[index] == null) {
                val chars = encodedStrings[index]!!.toCharArray()
                val shift = KEY_TABLE[chars[0].code and 0xff]
                val mixed = seed xor key
                // Both starting keys wrap into 0 to 255. For example, a low byte of 10 with shift
                // 20 gives -10, which becomes 246. The odd key uses the second byte of seed xor
                // key instead.
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions use separate keys. After each char, its key is rotated
                // right by 3 within 8 bits and XORed with the decoded char, so each output depends
                // on the ones before it. For example, a key of 1 rotates to 32 before the XOR.
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // The decoded text is interned and cached in the slot, so each id is decoded at
                // most once per successful call.
                decodedStrings[index] = String(chars).intern()
            }
            return decodedStrings[index]!!
        }
    }
}
