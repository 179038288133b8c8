/*
 * Shows a project view pane whose tree content comes from a binding's model instead of local
 * project structure. A ThinClientTreeModel wraps the binding and reaches Swing through an
 * AsyncTreeModel. createComponent builds the tree once and wires up navigation, Escape and Enter
 * actions, drag and drop, speed search and the popup menu, then publishes the tree through
 * treeProperty. Selection looks for a node id with a tree visitor and falls back to the select-in
 * target by file. Refreshes invalidate the model while keeping expanded paths, and uiDataSnapshot
 * exposes the selection and the copy/paste providers to actions.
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
import com.intellij.ui.tree.RestoreSelectionListener
import com.intellij.ui.tree.TreeVisitor
import com.intellij.util.application
import com.intellij.util.ui.tree.TreeUtil
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDSource
import com.jetbrains.thinclient.projectView.dnd.ThinClientDnDTarget
import com.jetbrains.thinclient.projectView.nodes.ThinClientProjectViewNode
import org.jetbrains.concurrency.Promise
import org.jetbrains.concurrency.Promises
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.Icon
import javax.swing.JComponent
import javax.swing.JTree
import javax.swing.SwingUtilities
import javax.swing.ToolTipManager
import javax.swing.tree.TreePath

class ThinClientProjectViewPane(val binding: ThinClientProjectViewPaneBinding) : AbstractProjectViewPane(binding.project),
  AbstractProjectViewPane.ProjectViewPaneWithAsyncSelect {
  private val myTreeModel = ThinClientTreeModel(binding)
  /**
   * The pane is passed as parent disposable, so the async model is disposed together with the
   * pane.
   */
  private val myAsyncTreeModel: AsyncTreeModel = AsyncTreeModel(myTreeModel, true, this)
  private var myPanel: JComponent? = null
  /**
   * Public alias of the same instance the pane refreshes, not a copy.
   */
  val model: ThinClientTreeModel = myTreeModel

  override fun getId(): String {
    return binding.model.id
  }

  override fun getWeight(): Int {
    return binding.model.weight
  }

  override fun getTitle(): String {
    return binding.model.name
  }

  override fun getIcon(): Icon {
    // Falls back to the standard project tool window icon when the model sends no icon.
    return binding.model.icon?.fromModel() ?: AllIcons.Toolwindows.ToolWindowProject
  }

  /**
   * This and every following supports* override return false, so none of these view options apply
   * to this pane.
   */
  override fun supportsManualOrder(): Boolean {
    return false;
  }

  override fun supportsAbbreviatePackageNames(): Boolean {
    return false
  }

  override fun supportsCompactDirectories(): Boolean {
    return false
  }

  override fun supportsFlattenModules(): Boolean {
    return false
  }

  override fun supportsHideEmptyMiddlePackages(): Boolean {
    return false
  }

  override fun supportsShowExcludedFiles(): Boolean {
    return false
  }

  override fun supportsShowLibraryContents(): Boolean {
    return false
  }

  override fun supportsShowModules(): Boolean {
    return false
  }

  override fun supportsFoldersAlwaysOnTop(): Boolean {
    return false
  }

  override fun supportsSortByType(): Boolean {
    return false
  }

  override fun supportsSortByTime(): Boolean {
    return false
  }

  override fun createComponent(): JComponent {
    // The tree is built only on the first call. Later calls reuse it and only refresh the panel's
    // look.
    if (myTree == null) {
      myTree = ThinClientProjectViewTree(myProject, myAsyncTreeModel)
      myTree.setName(id + "")
      myTree.setRootVisible(false)
      myTree.setShowsRootHandles(true)
      TreeUtil.installActions(myTree)
      ToolTipManager.sharedInstance().registerComponent(myTree)

      // The listener keeps its own reference to the tree it was installed on, rather than reading
      // the field when it runs.
      val clickedTree = myTree
      object : DoubleClickListener() {
        override fun onDoubleClick(event: MouseEvent): Boolean {
          // Returning false leaves the double click unhandled when it misses a row or the node
          // cannot navigate.
          val path = clickedTree.getPathForLocation(event.x, event.y) ?: return false
          val node = TreeUtil.getLastUserObject(ThinClientProjectViewNode::class.java, path) ?: return false
          if (!node.canNavigate()) return false
          node.navigate(true)
          return true
        }
      }.installOn(myTree)

      initTreeHandlers()
      enableDnD()
      TreeUIHelper.getInstance().installTreeSpeedSearch(myTree)

      // Observers get the tree only after its handlers, DnD and speed search are installed.
      // dispose resets the property to null.
      treeProperty.set(myTree)

      // Right click selects the row under the cursor before the popup menu shows
      myTree.addMouseListener(object : MouseAdapter() {
        override fun mousePressed(e: MouseEvent) {
          if (!SwingUtilities.isRightMouseButton(e)) return
          val clicked = e.component as? JTree ?: return
          // The closest path is used, so a right click below the last row still targets the
          // nearest row.
          val path = clicked.getClosestPathForLocation(e.x, e.y) ?: return
          // Selection changes only if the row is not already selected, so right-clicking inside a
          // multi-selection keeps the whole selection for the popup.
          if (!clicked.isPathSelected(path)) clicked.selectionPath = path
        }
      })

      myTree.addTreeSelectionListener(RestoreSelectionListener())
      PopupHandler.installPopupMenu(tree, binding.model.popupActionGroup, "")
    }

    if (myPanel == null) {
      myPanel = ScrollPaneFactory.createScrollPane(myTree)
    }
    else {
      // On a repeat call the existing scroll pane is kept and only its UI delegates are updated.
      SwingUtilities.updateComponentTreeUI(myPanel)
    }

    return myPanel as JComponent
  }


  /**
   * Reactive holder of the current tree. It is null before createComponent and after dispose.
   */
  val treeProperty: Property<JTree?> = Property(null)


  override fun dispose() {
    treeProperty.set(null)
    super.dispose()
  }

  private fun initTreeHandlers() {
    // The Escape action is enabled only while cut markers exist. Running it clears them and
    // reloads the tree from the root.
    object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread {
        return ActionUpdateThread.EDT
      }

      override fun actionPerformed(e: AnActionEvent) {
        ThinClientCopyPasteProvider.cutMarker.clear()
        updateFromRoot()
      }

      override fun update(e: AnActionEvent) {
        e.presentation.setEnabled(ThinClientCopyPasteProvider.cutMarker.any())
      }
    }.registerCustomShortcutSet(CommonShortcuts.ESCAPE, tree)

    val enterHandler = object : DumbAwareAction() {
      override fun getActionUpdateThread(): ActionUpdateThread {
        return ActionUpdateThread.EDT
      }

      override fun actionPerformed(e: AnActionEvent) {
        // SELECTED_ITEM is set only for a single selection (see uiDataSnapshot), so Enter does
        // nothing when several nodes are selected.
        val element = e.getData(PlatformCoreDataKeys.SELECTED_ITEM) as? ThinClientProjectViewNode
        if (element != null) {
          if (element.canNavigate()) element.navigate(true)
        }
      }

      override fun update(e: AnActionEvent) {
        e.presentation.setEnabled((e.getData(PlatformCoreDataKeys.SELECTED_ITEM) as? ThinClientProjectViewNode)?.canNavigate() == true)
      }
    }
    enterHandler.registerCustomShortcutSet(CommonShortcuts.ENTER, tree)
  }

  override fun uiDataSnapshot(sink: DataSink) {
    super.uiDataSnapshot(sink)
    sink[PlatformDataKeys.DELETE_ELEMENT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.COPY_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.CUT_PROVIDER] = ThinClientCopyPasteProvider
    sink[PlatformDataKeys.PASTE_PROVIDER] = ThinClientCopyPasteProvider


    // Example: with two nodes selected, SELECTED_ITEM is null and SELECTED_ITEMS holds both. If
    // neither node has a file, both file keys are null.
    val nodes = selectedNodes
    val vFiles = selectedVirtualFiles
    sink[PlatformCoreDataKeys.SELECTED_ITEM] = nodes.singleOrNull()
    sink[PlatformCoreDataKeys.SELECTED_ITEMS] = nodes
    sink[CommonDataKeys.VIRTUAL_FILE] = vFiles.singleOrNull()
    sink[CommonDataKeys.VIRTUAL_FILE_ARRAY] = vFiles.takeIf { vFiles.isNotEmpty() }
  }


  override fun enableDnD() {
    // No drag and drop is registered in a headless environment, nor when the model disables it.
    if (application.isHeadlessEnvironment) {
      return
    }

    if (!binding.model.dndEnabled) return
    if (Registry.`is`("") == false) return

    val target = ThinClientDnDTarget(this)
    val source = ThinClientDnDSource(this)

    val manager = DnDManager.getInstance()
    manager.registerSource(source, myTree)
    manager.registerTarget(target, myTree)
  }

  /**
   * One instance serves both createSelectInTarget and the file fallback in selectCB.
   */
  val selectInTarget = ThinClientProjectViewSelectInTarget(this)

  override fun createSelectInTarget(): ThinClientProjectViewSelectInTarget {
    return selectInTarget
  }

  override fun updateFromRoot(restoreExpandedPaths: Boolean): ActionCallback {
    // The restoreExpandedPaths flag is ignored, and expanded paths are always saved and restored.
    return updateFromRoot()
  }

  fun updateFromRoot(): ActionCallback {
    // Returns REJECTED when the component has not been created yet.
    if (myTree == null) return ActionCallback.REJECTED
    // Expansion is saved before invalidating the model and restored afterwards, so open folders
    // stay open after the reload.
    saveExpandedPaths()
    myTreeModel.invalidate()
    restoreExpandedPaths()
    return ActionCallback.DONE
  }

  fun updatePresentationsFromRoot() {
    if (myTree == null) return

    myTreeModel.runOrInvokeLater {
      val list = ArrayList<TreePath>()
      // Visits only nodes that are already loaded (allowLoading is false) and collects every path.
      // Those paths are then refreshed without reloading structure.
      val promise: Promise<TreePath> = myAsyncTreeModel.accept(TreeVisitor { path: TreePath ->
        list.add(path)
        TreeVisitor.Action.CONTINUE
      }, false)
      promise.onSuccess { _ ->
        myTreeModel.refresh(list, false)
      }
    }
  }

  fun refresh(visitor: TreeVisitor, allowLoading: Boolean, structure: Boolean) {
    myTreeModel.runOrInvokeLater {
      // The visitor picks a single path. A null result means nothing matched and nothing is
      // refreshed.
      val promise: Promise<TreePath> = myAsyncTreeModel.accept(visitor, allowLoading)
      promise.onSuccess { path: TreePath? ->
        if (path == null) return@onSuccess
        myTreeModel.refresh(listOf(path), structure)
      }
    }
  }


  override fun select(element: Any?, file: VirtualFile?, requestFocus: Boolean) {
    selectCB(element, file, requestFocus)
  }

  /**
   * Tries selection by node id first. If the element is not a ThinClientProjectViewNode or has no
   * id, a cancelled promise sends control to the file fallback, which is rejected when no file is
   * given.
   */
  override fun selectCB(element: Any?, file: VirtualFile?, requestFocus: Boolean): ActionCallback {
    val callback = ActionCallback()
    val node = element as? ThinClientProjectViewNode

    (if (node?.id == null) Promises.cancelledPromise()
    else select(node.id.toInt(), requestFocus))
      .onSuccess { _ -> callback.setDone() }
      .onError { _ ->
        if (file == null) {
          callback.setRejected()
          return@onError
        }

        selectInTarget.selectIn(myProject, file, requestFocus)
          .onSuccess { _ -> callback.setDone() }
          .onError { _ -> callback.setRejected() }
      }
    return callback
  }


  fun select(id: Int, requestFocus: Boolean): Promise<TreePath> {
    // The visitor built from the model and the numeric id decides which path matches.
    return select(ThinClientTreeVisitor(binding.model, id), requestFocus)
  }

  fun select(visitor: TreeVisitor, requestFocus: Boolean): Promise<TreePath> {
    // Ancestors are expanded (and loaded if needed) before the path is selected. Focus is
    // requested only on success.
    return TreeUtil.promiseMakeVisible(tree, visitor)
      .onSuccess { path: TreePath? ->
        if (path == null) return@onSuccess
        TreeUtil.selectPath(tree, path)
        if (requestFocus) {
          tree.requestFocus()
        }
      }
  }

  private val selectedNodes: Array<AbstractTreeNode<*>>
    get() {
      // Only nodes that are AbstractTreeNode instances are returned.
      val selection = super.getSelectedNodes(AbstractTreeNode::class.java)
      return selection.toTypedArray()
    }

  private val selectedVirtualFiles: Array<VirtualFile>
    get() {
      val selectedNodes = selectedNodes
      // Nodes without a virtual file are dropped, so the array can be shorter than the selection.
      return selectedNodes
        .mapNotNull { (it as? ThinClientProjectViewNode)?.virtualFile }
        .toTypedArray()
    }
}
