package com.jetbrains.thinclient.daemon

import com.intellij.codeInsight.codeVision.CodeVisionAnchorKind
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.Property
import java.util.concurrent.ConcurrentHashMap
import com.jetbrains.rd.platform.util.lifetime
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Project service showing the host's code vision in the guest: the live settings mirrored from the host, and the editors subscribed to it. */
class ThinClientCodeVisionHost(val project: Project) {
  /** The code vision settings as the host has them. */
  class LifeSettingModel {
    val codeVisionEnabled: Property<Boolean> = Property(false)
    val disabledProviderIds: Property<Set<String>> = Property(emptySet())
    /** The position of each code vision group, by group id. */
    val groupPositions: MutableMap<String, CodeVisionAnchorKind> = ConcurrentHashMap()
    val visibleMetricsAboveDeclarationCount: Property<Int> = Property(0)
    val visibleMetricsNextToDeclarationCount: Property<Int> = Property(0)
    val defaultPosition: Property<CodeVisionAnchorKind> = Property(CodeVisionAnchorKind.Default)
  }

  val lifeSettingModel: LifeSettingModel = LifeSettingModel()

  /** The editors receiving the host's code vision, by their backend text control. */
  val subscribedEditors: MutableMap<TextControlId, Editor> = ConcurrentHashMap()

  init {
    project.lifetime.coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { ThinClientCodeVisionHostClosure(project, project.lifetime, this@ThinClientCodeVisionHost)(this) }
  }

  /** Code vision is shown in this project's editors only. */
  fun isEditorApplicable(editor: Editor): Boolean = editor.project == project

  /** Shows the host's code vision of text control [rdEditorId] in [editor] while [rdEditorLifetime] lives. */
  fun subscribeForBackendEditor(rdEditorId: TextControlId, rdEditorLifetime: Lifetime, editor: Editor) {
    if (!rdEditorLifetime.isAlive) return
    subscribedEditors[rdEditorId] = editor
    rdEditorLifetime.onTermination { subscribedEditors.remove(rdEditorId, editor) }
  }
}
