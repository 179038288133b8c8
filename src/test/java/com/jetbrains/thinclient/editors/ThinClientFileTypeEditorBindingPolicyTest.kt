package com.jetbrains.thinclient.editors

import com.intellij.ide.rpc.BIND_TO_BACKEND_KEY
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.util.ThreeState
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

@Suppress("UNCHECKED_CAST")
class ThinClientFileTypeEditorBindingPolicyTest {
  /** An editor that only keeps user data; the policy reads nothing else. */
  private fun TestEditor(): Editor {
    val data = UserDataHolderBase()
    return java.lang.reflect.Proxy.newProxyInstance(Editor::class.java.classLoader, arrayOf(Editor::class.java)) { _, method, args ->
      when (method.name) {
        "getUserData" -> data.getUserData(args[0] as com.intellij.openapi.util.Key<Any>)
        "putUserData" -> data.putUserData(args[0] as com.intellij.openapi.util.Key<Any>, args[1])
        else -> throw UnsupportedOperationException(method.name)
      }
    } as Editor
  }

  @Test
  fun bindsEditorsOfBackendDocumentsAndLeavesTheRestUndecided() {
    val policy = ThinClientFileTypeEditorBindingPolicy()
    val backend = TestEditor().apply { putUserData(BIND_TO_BACKEND_KEY, true) }
    val local = TestEditor()
    val notBackend = TestEditor().apply { putUserData(BIND_TO_BACKEND_KEY, false) }

    assertEquals(ThreeState.YES, policy.shouldBind(backend))
    assertEquals(ThreeState.UNSURE, policy.shouldBind(local), "never NO: other policies may still bind it")
    assertEquals(ThreeState.UNSURE, policy.shouldBind(notBackend))
  }
}
