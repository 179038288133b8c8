package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.XSourcePosition
import com.intellij.xdebugger.frame.XFullValueEvaluator
import com.intellij.xdebugger.frame.XInlineDebuggerDataCallback
import com.intellij.xdebugger.frame.XNavigatable
import com.intellij.xdebugger.frame.XValueNode
import com.jetbrains.codeWithMe.model.CodeWithMeFullValueEvaluatorModel
import com.jetbrains.codeWithMe.model.CodeWithMeNamedValueModel
import com.jetbrains.codeWithMe.model.CodeWithMeSourcePositionModel
import com.jetbrains.codeWithMe.model.CodeWithMeValuePropertiesModel
import com.jetbrains.codeWithMe.model.LiveProperties
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.Icon

class ThinClientNamedValueClosuresTest {
  private class Navigatable : XNavigatable {
    var calls = 0
    var position: XSourcePosition? = null
    override fun setSourcePosition(sourcePosition: XSourcePosition?) {
      calls++
      position = sourcePosition
    }
  }

  private class Node : XValueNode {
    val shown = mutableListOf<String>()
    override fun setPresentation(icon: Icon?, type: String?, value: String, hasChildren: Boolean) {
      shown += "$type=$value"
    }
    val evaluators = mutableListOf<XFullValueEvaluator>()
    override fun setFullValueEvaluator(fullValueEvaluator: XFullValueEvaluator) {
      evaluators += fullValueEvaluator
    }
  }

  @Test
  fun `the host's source position reaches the navigatable, a failed or empty answer clears it`() {
    val navigatable = Navigatable()
    ThinClientNamedValueComputeSourcePositionClosure1x1(navigatable)(RdTaskResult.Success(CodeWithMeSourcePositionModel(4, 120)))
    assertEquals(4 to 120, navigatable.position!!.line to navigatable.position!!.offset)
    ThinClientNamedValueComputeTypeSourcePositionClosure1x1(navigatable)(RdTaskResult.Fault(IllegalStateException("gone")))
    assertNull(navigatable.position)
    ThinClientNamedValueComputeTypeSourcePositionClosure1x1(navigatable)(RdTaskResult.Success(null))
    assertNull(navigatable.position)
    assertEquals(3, navigatable.calls)

    var inline: XSourcePosition? = null
    InlineDebuggerDataCallbackLambda(object : XInlineDebuggerDataCallback() {
      override fun computed(position: XSourcePosition) { inline = position }
    })(CodeWithMeSourcePositionModel(7, 9))
    assertEquals(7 to 9, inline!!.line to inline!!.offset)
  }

  @Test
  fun `the node shows the host's live properties while the value lives, a fault shows nothing`() {
    val lifetime = LifetimeDefinition()
    val namedValue = ThinClientNamedValue(lifetime, CodeWithMeNamedValueModel())
    val node = Node()
    val live = LiveProperties(CodeWithMeValuePropertiesModel("int", "1", false, null, "m1", true))

    ThinClientNamedValueComputePresentationClosure1x1(namedValue, node)(RdTaskResult.Fault(IllegalStateException("gone")))
    assertTrue(node.shown.isEmpty())

    ThinClientNamedValueComputePresentationClosure1x1(namedValue, node)(RdTaskResult.Success(live))
    assertEquals(listOf("int=1"), node.shown)
    assertEquals("m1", namedValue.marker)
    assertTrue(namedValue.canMark)
    assertTrue(node.evaluators.isEmpty())
    namedValue.model.fullValueEvaluator.receiveRemote(CodeWithMeFullValueEvaluatorModel())
    assertEquals(1, node.evaluators.size)

    live.value.receiveRemote(CodeWithMeValuePropertiesModel("int", "2", false, null, null, false))
    assertEquals(listOf("int=1", "int=2"), node.shown)
    assertNull(namedValue.marker)
    assertFalse(namedValue.canMark)

    lifetime.terminate()
    live.value.receiveRemote(CodeWithMeValuePropertiesModel("int", "3", false, null, null, false))
    assertEquals(2, node.shown.size)
  }
}
