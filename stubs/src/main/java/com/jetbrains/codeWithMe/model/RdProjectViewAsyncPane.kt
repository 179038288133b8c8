// Stand-in for the host protocol model: a project view pane the host shares, with its items and drag-and-drop call.
package com.jetbrains.codeWithMe.model

import com.intellij.openapi.actionSystem.ActionGroup
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.jetbrains.rd.framework.IRdTask
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One item of a shared project view. */
data class RdProjectViewItem(val id: Int, val parentId: Int?, val text: String)

class RdProjectViewAsyncPane(
  val id: String,
  val name: String,
  val weight: Int,
  val icon: IconModel?,
  val dndEnabled: Boolean,
  val popupActionGroup: ActionGroup = DefaultActionGroup(),
) {
  val items: MutableMap<Int, RdProjectViewItem> = ConcurrentHashMap()

  /** Runs a drag and drop request on the host. */
  val dnd = DndCall()

  class DndCall : RdCall<AbstractRdProjectViewDndAction, AbstractRdProjectViewDndResult>() {
    /** Starts [request] while [lifetime] lives; the task's result is set once the host answered. */
    fun start(lifetime: Lifetime, request: AbstractRdProjectViewDndAction): IRdTask<AbstractRdProjectViewDndResult> {
      val result = Property<RdTaskResult<AbstractRdProjectViewDndResult>?>(null)
      CoroutineScope(lifetime.coroutineScope.coroutineContext).launch {
        result.value = try {
          RdTaskResult.Success(startSuspending(request))
        }
        catch (e: kotlinx.coroutines.CancellationException) {
          RdTaskResult.Cancelled()
        }
        catch (t: Throwable) {
          RdTaskResult.Fault(t)
        }
      }
      return object : IRdTask<AbstractRdProjectViewDndResult> {
        override val result: IPropertyView<RdTaskResult<AbstractRdProjectViewDndResult>?> = result
      }
    }
  }
}
