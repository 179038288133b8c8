package com.jetbrains.thinclient.debugger.breakpoint

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.CodeWithMeBreakpointModel
import com.jetbrains.codeWithMe.model.codeWithMeBreakpointsModel
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rdclient.services.IdeBackend
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Project service mirroring the host's breakpoints, breakpoint types and requests to show a breakpoint in the guest, while it lives. */
class ThinClientBreakpointHost(val project: Project) {
  /** Lives as long as this service, at most as long as the project. */
  val serviceLifetime: LifetimeDefinition = project.lifetime.createNested()

  /** The host's breakpoints by id. */
  val breakpoints: MutableMap<Int, CodeWithMeBreakpointModel> = ConcurrentHashMap()

  /** The ids of the breakpoint types the host offers. */
  @Volatile var breakpointTypes: List<String> = emptyList()

  /** The breakpoint the host last asked the guest to show. */
  val requestedBreakpoint: Property<CodeWithMeBreakpointModel?> = Property(null)

  private val model get() = IdeBackend.getInstance(project).protocol.codeWithMeBreakpointsModel

  init {
    serviceLifetime.coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { ThinClientBreakpointHostClosure(project, this@ThinClientBreakpointHost)(this) }
  }

  /** Keeps [breakpoints] equal to the host's. */
  fun bindWithModel() {
    model.breakpoints.view(serviceLifetime) { entryLifetime, entry ->
      breakpoints[entry.key] = entry.value
      entryLifetime.onTermination { breakpoints.remove(entry.key, entry.value) }
    }
  }

  /** Keeps [breakpointTypes] equal to the host's. */
  fun syncBreakpointTypes() {
    model.breakpointTypes.advise(serviceLifetime) { breakpointTypes = it }
  }

  /** Shows each breakpoint the host asks for, if the guest knows it. */
  fun listenBreakpointRequests() {
    model.showBreakpointRequest.advise(serviceLifetime) { id -> breakpoints[id]?.let { requestedBreakpoint.value = it } }
  }
}
