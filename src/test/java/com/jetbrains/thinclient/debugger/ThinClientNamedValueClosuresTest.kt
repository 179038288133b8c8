package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.XSourcePosition
import com.intellij.xdebugger.frame.XFullValueEvaluator
import com.intellij.xdebugger.frame.XInlineDebuggerDataCallback
import com.intellij.xdebugger.frame.XNavigatable
import com.intellij.xdebugger.frame.XValueNode
import com.intellij.xdebugger.frame.XValuePlace
import com.jetbrains.codeWithMe.model.CodeWithMeNamedValueModel
import com.jetbrains.codeWithMe.model.CodeWithMeSourcePositionModel
import com.jetbrains.codeWithMe.model.CodeWithMeValuePropertiesModel
import com.jetbrains.codeWithMe.model.LiveProperties
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.waitFor
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import javax.swing.Icon

/** A value the host evaluated, as the debugger tree asks it for its presentation and positions. */
class ThinClientNamedValueClosuresTest {
  private class Navigatable : XNavigatable {
    @Volatile var calls = 0
    @Volatile var position: XSourcePosition? = null
    override fun setSourcePosition(sourcePosition: XSourcePosition?) {
      position = sourcePosition
      calls++
    }
  }

  private class Node : XValueNode {
    val shown = CopyOnWriteArrayList<String>()
    override fun setPresentation(icon: Icon?, type: String?, value: String, hasChildren: Boolean) {
      shown += "$type=$value"
    }
    override fun setFullValueEvaluator(fullValueEvaluator: XFullValueEvaluator) {}
  }

  @Test
  fun `the host's source positions reach the navigatable, a failed or empty answer clears them, inline positions reach the callback`() {
    val model = CodeWithMeNamedValueModel("x")
    model.computeSourcePosition.setSuspend { CodeWithMeSourcePositionModel(4, 120) }
    model.computeTypeSourcePosition.setSuspend { throw IllegalStateException("gone") }
    model.computeInlineDebuggerData.setSuspend { listOf(CodeWithMeSourcePositionModel(7, 9), CodeWithMeSourcePositionModel(8, 30)) }
    val value = ThinClientNamedValue(LifetimeDefinition(), model)

    val navigatable = Navigatable()
    value.computeSourcePosition(navigatable)
    assertTrue(waitFor { navigatable.calls == 1 })
    assertEquals(4 to 120, navigatable.position!!.line to navigatable.position!!.offset)
    value.computeTypeSourcePosition(navigatable)
    assertTrue(waitFor { navigatable.calls == 2 })
    assertNull(navigatable.position)
    model.computeTypeSourcePosition.setSuspend { null }
    navigatable.position = CodeWithMeSourcePositionModel(1, 1).fromModel()
    value.computeTypeSourcePosition(navigatable)
    assertTrue(waitFor { navigatable.calls == 3 })
    assertNull(navigatable.position)

    val inline = CopyOnWriteArrayList<Int>()
    value.computeInlineDebuggerData(object : XInlineDebuggerDataCallback() {
      override fun computed(position: XSourcePosition) { inline += position.line }
    })
    assertTrue(waitFor { inline == listOf(7, 8) })
  }

  @Test
  fun `the node shows the host's live properties while the value lives, a fault shows nothing`() {
    val lifetime = LifetimeDefinition()
    val model = CodeWithMeNamedValueModel("i")
    val namedValue = ThinClientNamedValue(lifetime, model)
    val node = Node()
    val live = LiveProperties(CodeWithMeValuePropertiesModel("int", "1", false, null, "m1", true))

    val asks = AtomicInteger()
    model.computeProperties.setSuspend { if (asks.incrementAndGet() == 1) throw IllegalStateException("gone") else live }
    namedValue.computePresentation(node, XValuePlace.TREE)
    assertTrue(waitFor { asks.get() == 1 })
    namedValue.computePresentation(node, XValuePlace.TREE)
    assertTrue(waitFor { node.shown == listOf("int=1") })
    assertEquals("m1", namedValue.marker)
    assertTrue(namedValue.canMark)

    live.value.receiveRemote(CodeWithMeValuePropertiesModel("int", "2", false, null, null, false))
    assertEquals(listOf("int=1", "int=2"), node.shown)
    assertNull(namedValue.marker)
    assertFalse(namedValue.canMark)

    lifetime.terminate()
    live.value.receiveRemote(CodeWithMeValuePropertiesModel("int", "3", false, null, null, false))
    assertEquals(2, node.shown.size)
  }
}
