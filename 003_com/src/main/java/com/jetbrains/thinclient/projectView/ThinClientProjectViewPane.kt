/*
 * Shows a project view pane for a thin client whose id, weight, title, icon, popup actions,
 * drag-and-drop switch and tree contents all come from the binding's model. The Swing tree is
 * built lazily in createComponent over an AsyncTreeModel that wraps ThinClientTreeModel, and
 * treeProperty publishes it until dispose clears it. Refresh methods queue work through the
 * model's runOrInvokeLater and then walk the async model. Selection first looks for a node by its
 * id and falls back to the select-in target for a file. The data snapshot hands the platform the
 * shared copy/paste provider and the current selection.
 */
package com.jetbrains.thinclient.projectView

import com.intellij.icons.AllIcons
import com.intellij.ide.dnd.DnDManager
import com.intellij.ide.projectView.impl.AbstractProjectViewPane
import com.intellij.ide.util.treeView.AbstractTreeNode
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.CommonShortcuts
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.project.DumbAwareAction
import com.intellij.openapi.util.ActionCallback
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.DoubleClickListener
import com.intellij.ui.PopupHandler
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.TreeUIHelper
import com.intellij.ui.tree.AsyncTreeModel
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.application
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises

/**
 * Implements ProjectViewPaneWithAsyncSelect, so selectCB hands back a callback that completes
 * after the asynchronous tree walk, not when the call returns.
 */
class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding) :
  AbstractProjectViewPane(binding.project), AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect {
  /**
   * Source of the nodes, also exposed as model; invalidate, refresh and runOrInvokeLater on it
   * drive every update below.
   */
  internal val myTreeModel = ThinClientTreeModel(binding)
  /**
   * Passing this as the parent disposable ties the async model's lifetime to the pane.
   */
  private val myAsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)

  /**
   * Created on the first createComponent call and reused by later calls.
   */
  private var myPanel: JComponent? = null

  override fun getId(): String {
    return binding.model.id
  }

  override fun getWeight(): Int {
    return binding.model.weight
  }

  val model: ThinClientTreeModel = myTreeModel

  override fun getTitle(): String = binding.model.name

  override fun getIcon(): Icon {
    // Falls back to the project tool window icon when the model supplies none.
    return binding.model.icon?.fromModel() ?: AllIcons.Toolwindows.ToolWindowProject
  }

  /**
   * The pane reports that none of these view options apply to it.
   */
  override fun supportsManualOrder(): Boolean = false
  override fun supportsAbbreviatePackageNames(): Boolean = false
  override fun supportsCompactDirectories(): Boolean = false
  override fun supportsFlattenModules(): Boolean = false
  override fun supportsHideEmptyMiddlePackages(): Boolean = false
  override fun supportsShowExcludedFiles(): Boolean = false
  override fun supportsShowLibraryContents(): Boolean = false
  override fun supportsShowModules(): Boolean = false
  override fun supportsFoldersAlwaysOnTop(): Boolean = false
  override fun supportsSortByType(): Boolean = false
  override fun supportsSortByTime(): Boolean = false

  /**
   * Only the first call builds the tree and installs listeners and handlers; later calls just
   * reuse the panel.
   */
  override fun createComponent(): JComponent {
    if (myTree == null) {
      myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
      myTree?.let { jTree ->
        jTree.name = id + decryptString(-1203213972, -1203212037, 110875783983933L.toInt())
        // Hiding the root while showing root handles lets the root's children appear as the
        // expandable top level.
        jTree.setRootVisible(false)
        jTree.showsRootHandles = true
        TreeUtil.installActions(jTree)
        ToolTipManager.sharedInstance().registerComponent(jTree)
        object : DoubleClickListener() {
          // Returning false when there is no node under the pointer, or it cannot navigate, leaves
          // the click unconsumed.
          override fun onDoubleClick(event: MouseEvent): Boolean {
            val node = TreeUtil.getLastUserObject(AbstractTreeNode::class.java,
                                                  jTree.getPathForLocation(event.x, event.y)) ?: return false
            if (!node.canNavigate()) return false
            node.navigate(true)
            return true
          }
        }.installOn(jTree)
      }
      // Must run after myTree is assigned, because the handlers and the drag-and-drop registration
      // attach to that tree.
      initTreeHandlers()
      enableDnD()
      TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)
      // Subscribers receive the tree here and receive null again in dispose.
      treeProperty.set(myTree)
      myTree.addMouseListener(object : MouseAdapter() {
        override fun mousePressed(e: MouseEvent) {
          // select the row under the cursor before the context menu opens
          if (!SwingUtilities.isRightMouseButton(e)) return
          val clickedTree = e.component as? JTree ?: return
          // The closest path is used so a click below the last row still targets a row; an already
          // selected path is left alone so a multi-selection survives the right-click.
          val path = clickedTree.getClosestPathForLocation(e.x, e.y) ?: return
          if (!clickedTree.isPathSelected(path)) clickedTree.selectionPath = path
        }
      })
      // The popup's actions come from the model's group; the place name is taken from the string
      // table.
      PopupHandler.installPopupMenu(tree, binding.model.popupActionGroup,
                                    decryptString(-1203213973, -1203222291, 110875783983933L.toInt()))
    }
    myPanel.let {
      if (it == null) {
        myPanel = ScrollPaneFactory.createScrollPane(myTree)
      }
      else {
        // Re-applies the current look and feel to the existing panel instead of building a new
        // one.
        SwingUtilities.updateComponentTreeUI(it)
      }
    }
    return myPanel!!
  }

  override fun dispose() {
    // Cleared before super.dispose so subscribers drop the tree before it is disposed.
    treeProperty.set(null)
    super.dispose()
  }

  /**
   * The same instance is returned by createSelectInTarget and used as the file fallback in
   * selectCB.
   */
  val selectInTarget = ThinClientProjectViewSelectInTarget(this)
  val treeProperty = Property<JTree?>(null)

  private fun initTreeHandlers() {
    // Escape cancels a pending cut: it clears the cut marker and rebuilds from the root, and it is
    // enabled only while something is marked.
    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread {
        return ActionUpdateThread.EDT
      }
      override fun actionPerformed(e: AnActionEvent) {
        ThinClientCopyPasteProvider.cutMarker.clear()
        updateFromRoot()
      }

      override fun update(e: AnActionEvent) {
        e.presentation.isEnabled = ThinClientCopyPasteProvider.cutMarker.any()
      }
    }.registerCustomShortcutSet(CommonShortcuts.ESCAPE, tree)

    val enterHandler = ThinClientProjectViewPaneInitTreeHandlersEnterHandlerClosure()
    enterHandler.registerCustomShortcutSet(CommonShortcuts.ENTER, tree)
  }

  /**
   * singleOrNull gives null for zero or several items. For example, with two nodes selected and
   * only one backed by a file, SELECTED_ITEM is null, VIRTUAL_FILE is that file and the array
   * holds one file. When no file is selected, the array is null rather than empty.
   */
  override fun uiDataSnapshot(sink: DataSink) {
    super.uiDataSnapshot(sink)
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.COPY_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.CUT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.PASTE_PROVIDER] = ThinClientCopyPasteProvider
    val selectedNodes = selectedNodes
    val selectedVirtualFiles = selectedVirtualFiles
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = selectedNodes.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = selectedNodes
    sink[CommonDataKeys.VIRTUAL_FILE] = selectedVirtualFiles.singleOrNull()
    sink[CommonDataKeys.VIRTUAL_FILE_ARRAY] = selectedVirtualFiles.takeIf { it.any() }
  }

  override fun enableDnD() {
    // Drag and drop is skipped in headless mode, when the model disables it, or when the registry
    // flag from the string table is off.
    if (application.isHeadlessEnvironment) return

    if (!binding.model.dndEnabled) return
    if (Registry.`is`(decryptString(1806838441, -1806843631, 77659791798517L.toInt()))) {
      val target = ThinClientDnDTarget(this)
      val source = ThinClientDnDSource(this)
      DnDManager.getInstance().let {
        it.registerSource(source, myTree)
        it.registerTarget(target, myTree)
      }
    }
  }

  override fun createSelectInTarget(): ThinClientProjectViewSelectInTarget = selectInTarget

  /**
   * Ignores the flag, since the no-argument version always saves and restores expansion.
   */
  override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback = updateFromRoot()

  fun updateFromRoot(): ActionCallback {
    // Rejected when the tree does not exist yet. Otherwise it reports DONE right after
    // invalidating, without waiting for the async reload.
    if (myTree == null) return ActionCallback.REJECTED

    saveExpandedPaths()
    myTreeModel.invalidate()
    restoreExpandedPaths()
    return ActionCallback.DONE
  }

  fun updatePresentationsFromRoot() {
    if (myTree == null) return
    myTreeModel.runOrInvokeLater {
      val paths = arrayListOf<TreePath>()
      // With loading disallowed, only already loaded paths are collected; the model then refreshes
      // them all with the flag false.
      myAsyncTreeModel.accept({ path ->
                                paths.add(path)
                                TreeVisitor.Action.CONTINUE
                              }, false).onSuccess {
        myTreeModel.refresh(paths, false)
      }
    }
  }

  fun refresh(visitor: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
    myTreeModel.runOrInvokeLater {
      // The visitor picks the paths; the result and the structure flag go to the closure once the
      // walk succeeds.
      myAsyncTreeModel.accept(visitor, allowLoading).onSuccess(ThinClientProjectViewPaneRefreshClosure1x1(this, structure))
    }
  }

  override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {
    selectCB(element, file, requestFocus)
  }

  /**
   * A thin-client node with an id is looked up by that id. Anything else yields a cancelled
   * promise, so it takes the same error branch as a failed lookup. Example: a node with a null id
   * plus a file leads to selectIn on the file; with no file, the callback is rejected.
   */
  override fun selectCB(element: Any?,
                        file: VirtualFile?,
                        requestFocus: Boolean): ActionCallback {
    val callback = ActionCallback()
    ((element as? ThinClientProjectViewNode)?.let {
      if (it.id == null) return@let null
      select(it.id!!.toInt(), requestFocus)
    } ?: Promises.cancelledPromise<TreePath>())
      .onSuccess {
        callback.setDone()
      }
      .onError {
        if (file != null) {
          selectInTarget.selectIn(myProject, file, requestFocus)
            .onSuccess {
              callback.setDone()
            }
            .onError {
              callback.setRejected()
            }
        } else {
          callback.setRejected()
        }
      }
    return callback
  }

  fun select(id: Int, requestFocus: Boolean): Promise<TreePath> {
    // The visitor looks for the node carrying this id in the binding's model.
    return select(ThinClientTreeVisitor(binding.model, id), requestFocus)
  }

  fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath> {
    // Expands the tree along the visitor's path; the closure receives requestFocus once the path
    // is visible.
    return TreeUtil.promiseMakeVisible(tree, visitor).onSuccess(ThinClientProjectViewPaneSelectClosure(this, requestFocus))
  }

  private val selectedNodes: Array<AbstractTreeNode<*>>
    get() = super.getSelectedNodes(AbstractTreeNode::class.java).toTypedArray()

  private val selectedVirtualFiles: Array<VirtualFile>
    get() = selectedNodes
      .mapNotNull { (it as? ThinClientProjectViewNode)?.virtualFile }
      .toTypedArray()

  // Strings are stored encoded and decoded on first use.
  private companion object {
    // Cycled by character position (j % 7) while unpacking.
    private val STRING_KEYS = intArrayOf(102, 87, 107, 37, 77, 61, 17)

    // Indexed by the low byte of a stored string's first character to get that string's seed.
    private val SEED_TABLE = intArrayOf(
      224, 54, 148, 52, 58, 112, 124, 250, 190, 68,
      187, 207, 76, 116, 87, 229, 247, 179, 144, 12,
      90, 8, 80, 63, 74, 189, 88, 23, 176, 98,
      237, 209, 141, 233, 253, 123, 122, 126, 109, 210,
      131, 254, 231, 165, 135, 19, 132, 121, 142, 181,
      149, 16, 64, 113, 199, 17, 182, 130, 42, 157,
      158, 192, 255, 127, 114, 48, 226, 53, 193, 232,
      221, 84, 79, 198, 91, 128, 1, 145, 196, 241,
      235, 185, 15, 169, 22, 62, 85, 161, 94, 239,
      28, 202, 138, 56, 244, 60, 219, 159, 249, 35,
      31, 172, 154, 3, 50, 213, 177, 120, 150, 236,
      217, 97, 61, 220, 51, 218, 73, 101, 92, 205,
      146, 32, 93, 164, 223, 191, 143, 118, 5, 151,
      59, 115, 147, 222, 156, 166, 24, 20, 57, 170,
      162, 30, 168, 106, 83, 184, 174, 70, 4, 171,
      107, 125, 13, 200, 234, 152, 216, 246, 10, 212,
      201, 110, 155, 108, 140, 27, 77, 227, 252, 163,
      7, 11, 78, 103, 55, 99, 96, 100, 102, 9,
      136, 86, 67, 72, 225, 26, 211, 117, 197, 21,
      40, 230, 251, 0, 104, 95, 186, 71, 206, 194,
      238, 14, 38, 45, 203, 242, 137, 89, 66, 180,
      65, 204, 29, 105, 34, 6, 2, 248, 47, 41,
      228, 119, 37, 183, 139, 245, 160, 129, 43, 175,
      69, 188, 240, 195, 173, 215, 153, 49, 39, 214,
      18, 111, 243, 134, 81, 167, 133, 75, 82, 33,
      36, 208, 178, 44, 25, 46
    )

    // Both arrays share indices: the first holds unpacked encoded forms and the second caches
    // decoded results.
    private val encryptedStrings: Array<String?>
    private val decryptedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(23)
      // The count returned by the first call is the start index of the second, so the two groups
      // fill consecutive slots.
      val count = unpackStrings("", 7, 38, strings, 0)
      unpackStrings("", 4, 48, strings, count)
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(23)
    }

    // The first segment's length is passed in, and each later segment is preceded by one character
    // whose code is its length. Each character is XORed with key XOR STRING_KEYS[j % 7], and the
    // next free index is returned. Example: with firstLength 3, characters 0 to 2 form a string
    // and packed[3] gives the next length.
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var length = firstLength
      var offset = 0
      while (true) {
        val chars = packed.substring(offset, offset + length).toCharArray()
        for (j in chars.indices) {
          chars[j] = (chars[j].code xor (key xor STRING_KEYS[j % 7])).toChar()
        }
        target[count++] = String(chars).intern()
        offset += length
        if (offset >= packed.length) return count
        length = packed[offset].code
        offset++
      }
    }

    private fun decryptString(first: Int, second: Int, key: Int): String {
      // The slot comes from first XOR key XOR a constant, kept to 16 bits.
      val index = (first xor key xor 0xffff9a52.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        val seed = SEED_TABLE[chars[0].code and 0xff]
        val mixed = second xor key
        // Even and odd positions use separate keys, formed from the low and second bytes of second
        // XOR key minus the seed and wrapped into 0..255. Example: mixed 0x1234 and seed 0x40 give
        // an even key of 244 and an odd key of 210.
        var evenKey = (mixed and 0xff) - seed
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - seed
        if (oddKey < 0) oddKey += 256
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // Rotates the 8-bit key right by 3 and XORs in the decoded character, so each key
            // depends on the text decoded before it.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Cached after the first decode, so later calls for the same index return the stored
        // string.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
