package com.jetbrains.thinclient.debugger

import com.intellij.execution.impl.RunnerAndConfigurationSettingsImpl
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.execution.runners.ProgramRunner
import com.intellij.execution.ui.RunContentDescriptor
import com.intellij.xdebugger.XDebuggerManager
import com.jetbrains.codeWithMe.model.CodeWithMeDebuggerSessionModel
import com.jetbrains.codeWithMe.model.StartCommand
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.execution.configurations.ThinClientRunConfigurationsHost
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.jetbrains.concurrency.AsyncPromise
import org.jetbrains.concurrency.Promise

/** Runs the host's run configurations with the debug executor: the host starts the command, the guest shows its debug session. */
@Suppress("UnstableApiUsage")
class ThinClientDebugRunner : ProgramRunner {
  override fun getRunnerId(): String = "ThinClientDebugRunner"

  override fun canRun(executorId: String, settings: RunnerAndConfigurationSettingsImpl): Boolean = executorId == DEBUG_EXECUTOR_ID

  override fun execute(environment: ExecutionEnvironment): Promise<RunContentDescriptor> {
    val project = environment.project
    val executeResult = AsyncPromise<RunContentDescriptor>()
    val modelKey = ThinClientRunConfigurationsHost.getInstance(project).modelKeyOf(environment.runnerAndConfigurationSettings.uniqueID)
    if (modelKey == null) {
      executeResult.setError("not a configuration of the host: " + environment.runnerAndConfigurationSettings.name)
      return executeResult
    }
    val debuggerHost = ThinClientDebuggerHost.getInstance(project)
    val model = debuggerHost.model
    val isLuxDebugger = model.luxDebugger.value
    val commandId = debuggerHost.nextCommandId()
    val viewLifetime = project.lifetime.createNested()
    model.sessions.view(viewLifetime) { sessionLifetime, id, sessionModel ->
      if (id != commandId) return@view
      val descriptor = startDebugSession(environment, sessionLifetime, sessionModel)
      setExecutionResult(isLuxDebugger, executeResult, debuggerHost, commandId, ThinClientDebugRunnerExecuteClosure3x1(descriptor))
    }
    viewLifetime.coroutineScope.launch {
      val result = try {
        model.startCommand.startSuspending(viewLifetime, StartCommand(commandId, modelKey, environment.executorId))
      }
      catch (e: CancellationException) {
        throw e
      }
      catch (t: Throwable) {
        setExecutionResult(isLuxDebugger, executeResult, debuggerHost, commandId, ThinClientDebugRunnerExecuteClosure2x1(t))
        viewLifetime.terminate()
        return@launch
      }
      ThinClientDebugRunnerExecuteClosure(viewLifetime, isLuxDebugger, executeResult, debuggerHost, commandId)(result)
    }
    return executeResult
  }

  /** Starts the guest's debug session of the host's session [sessionModel]; it stops when [sessionLifetime] ends. */
  fun startDebugSession(environment: ExecutionEnvironment, sessionLifetime: Lifetime, sessionModel: CodeWithMeDebuggerSessionModel): RunContentDescriptor =
    XDebuggerManager.getInstance(environment.project)
      .startSession(environment, ThinClientDebugRunnerStartDebugSessionSessionClosure(sessionLifetime, sessionModel))
      .runContentDescriptor

  companion object {
    const val DEBUG_EXECUTOR_ID = "Debug"

    /**
     * Settles [executeResult] of start command [commandId] by [action], once. A lux debugger shows the host's own debugger UI, so only
     * the other commands are reported to [debuggerHost] as finished.
     */
    fun setExecutionResult(isLuxDebugger: Boolean, executeResult: AsyncPromise<RunContentDescriptor>, debuggerHost: ThinClientDebuggerHost,
                           commandId: Int, action: AsyncPromise<RunContentDescriptor>.() -> Unit) {
      if (executeResult.isDone) return
      executeResult.action()
      if (!isLuxDebugger) debuggerHost.commandFinished.fire(commandId)
    }
  }
}
