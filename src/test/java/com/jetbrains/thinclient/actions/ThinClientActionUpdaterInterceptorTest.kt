package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import javax.swing.JButton

/** A toolbar the host builds expands its group through the descriptor's action-update interceptor. */
class ThinClientActionUpdaterInterceptorTest {
  private class Named(text: String) : AnAction(text) {
    override fun actionPerformed(e: AnActionEvent) {}
  }

  @Test
  fun `the toolbar shows the group's actions as the interceptor hands them on`() {
    val app = newTestApp(ActionManager::class.java)
    try {
      val descriptor = javaClass.classLoader.getResource("META-INF/plugin.xml")!!.readText()
      val interceptor = Regex("""<actionUpdaterInterceptor implementation="([\w.]+)"/>""").find(descriptor)!!.groupValues[1]
      app.addExtension("com.intellij.actionUpdaterInterceptor", app.instantiate(Class.forName(interceptor)))
      val group = DefaultActionGroup().apply { add(Named("Leave")); add(Named("Follow")) }
      val toolbar = ActionManager.getInstance().createActionToolbar("CodeWithMe", group, true)
      assertEquals(listOf("Leave", "Follow"), toolbar.component.components.map { (it as JButton).text })
    }
    finally {
      disposeTestApp(app)
    }
  }
}
