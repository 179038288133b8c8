package com.jetbrains.thinclient.fileEditors

import com.intellij.openapi.fileEditor.FileEditorManager
import com.intellij.openapi.fileEditor.FileEditorManagerListener
import com.intellij.openapi.fileEditor.impl.EditorComposite
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.vfs.VirtualFile
import com.jetbrains.rd.platform.util.lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select

/**
 * The icon of an editor tab: a loading spinner is shown when the tab's editors take longer to be created than the registry's delay.
 * Made for each tab as it opens ([Listener]) and kept on its [EditorComposite] under [KEY].
 */
class ThinClientTabIconHolder(scope: CoroutineScope, composite: EditorComposite) {
  @Volatile
  var showsLoadingSpinner: Boolean = false
    private set

  private val iconProcessingWaiting: Job = scope.launch { ThinClientTabIconHolderIconProcessingWaitingClosure1x1(composite)(this) }

  private val loadingSpinnerWaiting: Job = scope.launch { ThinClientTabIconHolderLoadingSpinnerWaitingClosure1x1(this@ThinClientTabIconHolder)(this) }

  init {
    scope.launch {
      select {
        loadingSpinnerWaiting.onJoin(ThinClientTabIconHolderClosure1x1x1(this@ThinClientTabIconHolder))
        iconProcessingWaiting.onJoin(ThinClientTabIconHolderClosure1x1x2(loadingSpinnerWaiting))
      }
    }
  }

  fun setLoadingSpinner() {
    showsLoadingSpinner = true
  }

  fun getDelayFromRegistry(): Long = Registry.intValue(DELAY_KEY, DEFAULT_DELAY_MS).toLong()

  /** Project listener: gives each tab that opens its icon holder, for as long as the project lives. */
  class Listener(private val project: Project) : FileEditorManagerListener {
    override fun fileOpened(source: FileEditorManager, file: VirtualFile) {
      val composite = source.getComposite(file) ?: return
      composite.putUserData(KEY, ThinClientTabIconHolder(project.lifetime.coroutineScope, composite))
    }
  }

  companion object {
    const val DELAY_KEY: String = "thinclient.tab.loading.spinner.delay.ms"
    const val DEFAULT_DELAY_MS: Int = 500

    @JvmField
    val KEY: Key<ThinClientTabIconHolder> = Key.create("ThinClientTabIconHolder")
  }
}
