package com.jetbrains.thinclient.startup

import com.intellij.openapi.application.impl.ApplicationImpl
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.editor.impl.EditorImpl
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import javax.swing.JLabel

class EditorHeaderTest {
  private lateinit var app: ApplicationImpl

  @BeforeEach
  fun setUp() {
    app = newTestApp()
  }

  @AfterEach
  fun tearDown() = disposeTestApp(app)

  /** The reset closure is private to its file; the host reaches it as a completion handler, so does this test. */
  @Suppress("UNCHECKED_CAST")
  private fun reset(editor: EditorImpl) {
    val type = Class.forName("com.jetbrains.thinclient.startup.EditorHeaderReset")
    val constructor = type.getDeclaredConstructor(EditorImpl::class.java).also { it.isAccessible = true }
    (constructor.newInstance(editor) as (Throwable?) -> Unit)(null)
  }

  @Test
  fun `an editor of a client session shows the session header until the session work ends`() {
    val editor = EditorImpl(null)
    editor.permanentHeaderComponent = JLabel("permanent")
    val session = ClientSessionsUtil.getCurrentSession(app)
    EditorSessionLambda(HeaderComponents, session)(editor)
    assertNotNull(editor.headerComponent)
    assertSame(session, HeaderComponents.sessionOf(editor))
    reset(editor)
    assertNull(editor.headerComponent)
    assertNull(editor.permanentHeaderComponent)
    assertNull(HeaderComponents.sessionOf(editor))
  }
}
