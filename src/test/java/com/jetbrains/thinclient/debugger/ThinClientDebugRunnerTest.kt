package com.jetbrains.thinclient.debugger

import com.intellij.execution.console.DuplexConsoleView
import com.intellij.execution.impl.RunManagerImpl
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.execution.runners.ProgramRunner
import com.intellij.execution.ui.RunContentDescriptor
import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.xdebugger.XDebuggerManager
import com.intellij.xdebugger.evaluation.XDebuggerEvaluator
import com.intellij.xdebugger.frame.XFullValueEvaluator
import com.intellij.xdebugger.frame.XValue
import com.intellij.xdebugger.frame.XValueNode
import com.intellij.xdebugger.frame.XValuePlace
import com.jetbrains.codeWithMe.model.CodeWithMeDebuggerSessionModel
import com.jetbrains.codeWithMe.model.CodeWithMeFullValueEvaluatorModel
import com.jetbrains.codeWithMe.model.CodeWithMeNamedValueModel
import com.jetbrains.codeWithMe.model.CodeWithMeValuePropertiesModel
import com.jetbrains.codeWithMe.model.FullValueStartEvalCallResult
import com.jetbrains.codeWithMe.model.LiveProperties
import com.jetbrains.codeWithMe.model.StartCommand
import com.jetbrains.codeWithMe.model.StartCommandResult
import com.jetbrains.codeWithMe.model.codeWithMeDebuggerModel
import com.jetbrains.codeWithMe.model.codeWithMeRunConfigurationsModel
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.platform.util.terminateProjectLifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.RdFault
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.execution.configurations.ThinClientRunConfigurationsHost
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.openSharedProject
import com.jetbrains.thinclient.registerDescriptorProjectServices
import com.jetbrains.thinclient.waitFor
import org.jetbrains.concurrency.AsyncPromise
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import javax.swing.Icon
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

/** The host runs a configuration of the guest with the debug executor through the descriptor's program runner. */
class ThinClientDebugRunnerTest {
  private lateinit var app: ApplicationImpl
  private lateinit var project: ProjectImpl
  private val protocol = Protocol("guest", LifetimeDefinition())

  @BeforeEach
  fun setUp() {
    app = newTestApp()
    registerDescriptorProjectServices(app, ThinClientRunConfigurationsHost::class.java, ThinClientDebuggerHost::class.java)
    val descriptor = javaClass.classLoader.getResource("META-INF/plugin.xml")!!.readText()
    val runner = Regex("""<programRunner implementation="([\w.]+)"/>""").find(descriptor)!!.groupValues[1]
    app.addExtension(ProgramRunner.EP_NAME, app.instantiate(Class.forName(runner)))
    protocol.codeWithMeRunConfigurationsModel.configurations.put("host-1", "App")
    project = openSharedProject(protocol)
  }

  @AfterEach
  fun tearDown() {
    terminateProjectLifetime(project)
    disposeTestApp(app)
  }

  private fun debug(): AsyncPromise<RunContentDescriptor> {
    val settings = RunManagerImpl.getInstanceImpl(project).allSettings.single()
    val runner = ProgramRunner.getRunner("Debug", settings)!!
    return runner.execute(ExecutionEnvironment(project, "Debug", settings)) as AsyncPromise<RunContentDescriptor>
  }

  @Test
  fun `the host starts the configuration and the guest shows the host's debug session until it ends`() {
    val model = protocol.codeWithMeDebuggerModel
    val sent = ArrayList<StartCommand>()
    model.startCommand.setSuspend { command ->
      sent += command
      model.sessions.put(command.id, CodeWithMeDebuggerSessionModel(duplexConsole = true))
      StartCommandResult(true)
    }
    val finished = CopyOnWriteArrayList<Int>()
    ThinClientDebuggerHost.getInstance(project).commandFinished.advise(Lifetime.Eternal) { finished += it }

    assertEquals("App", debug().blockingGet(5, TimeUnit.SECONDS).displayName)
    assertEquals(listOf(StartCommand(sent[0].id, "host-1", "Debug")), sent)
    assertTrue(waitFor { finished == listOf(sent[0].id) }, "the host is told the command finished once it is settled")
    val session = XDebuggerManager.getInstance(project).debugSessions.single()
    assertTrue(session.console is DuplexConsoleView<*, *>)
    assertTrue(session.debugProcess.evaluator is ThinClientDebuggerEvaluator)
    model.sessions.remove(sent[0].id)
    assertTrue(session.isStopped)
  }

  @Test
  fun `a value's full text the host offers reaches the user once per offer, as the host's text or its error message`() {
    val live = LiveProperties(CodeWithMeValuePropertiesModel("String", "\"abc…\"", false, null, null, false))
    val value = CodeWithMeNamedValueModel("text")
    value.computeProperties.setSuspend { live }
    val model = protocol.codeWithMeDebuggerModel
    model.startCommand.setSuspend { command ->
      model.sessions.put(command.id, CodeWithMeDebuggerSessionModel().also { it.evaluate.setSuspend { value } })
      StartCommandResult(true)
    }
    debug().blockingGet(5, TimeUnit.SECONDS)
    val evaluated = CopyOnWriteArrayList<XValue>()
    val evaluator = XDebuggerManager.getInstance(project).debugSessions.single().debugProcess.evaluator
    evaluator.evaluate("text", object : XDebuggerEvaluator.XEvaluationCallback {
      override fun evaluated(result: XValue) { evaluated += result }
      override fun errorOccurred(errorMessage: String) {}
    }, null)
    assertTrue(waitFor { evaluated.size == 1 })
    val evaluators = CopyOnWriteArrayList<XFullValueEvaluator>()
    evaluated[0].computePresentation(object : XValueNode {
      override fun setPresentation(icon: Icon?, type: String?, value: String, hasChildren: Boolean) {}
      override fun setFullValueEvaluator(fullValueEvaluator: XFullValueEvaluator) { evaluators += fullValueEvaluator }
    }, XValuePlace.TREE)

    val offer = CodeWithMeFullValueEvaluatorModel()
    offer.startEvaluation.setSuspend { FullValueStartEvalCallResult("\"abcdefgh\"", null) }
    value.fullValueEvaluator.receiveRemote(offer)
    assertTrue(waitFor { evaluators.size == 1 })
    live.value.receiveRemote(CodeWithMeValuePropertiesModel("String", "\"abd…\"", false, null, null, false))
    assertEquals(1, evaluators.size)

    val answers = CopyOnWriteArrayList<String>()
    val callback = object : XFullValueEvaluator.XFullValueEvaluationCallback {
      override fun evaluated(fullValue: String) { answers += "value $fullValue" }
      override fun errorOccurred(errorMessage: String) { answers += "error $errorMessage" }
    }
    evaluators[0].startEvaluation(callback)
    assertTrue(waitFor { answers.size == 1 })
    offer.startEvaluation.setSuspend { FullValueStartEvalCallResult(null, "the value is gone") }
    evaluators[0].startEvaluation(callback)
    assertTrue(waitFor { answers.size == 2 })
    assertEquals(listOf("value \"abcdefgh\"", "error the value is gone"), answers)
  }

  @Test
  fun `a start the host refuses ends with the host's reason`() {
    protocol.codeWithMeDebuggerModel.startCommand.setSuspend { throw RdFault("Denied", "no run access", "") }
    val error = assertThrows<ExecutionException> { debug().blockingGet(5, TimeUnit.SECONDS) }
    assertEquals("no run access", error.cause!!.message)
  }
}
