// Stand-in for the host client framework's function: shows a debugger value's properties in its node.
@file:JvmName("ValuePresentationKt")
package com.jetbrains.rdclient.debugger

import com.intellij.xdebugger.frame.XValueNode
import com.jetbrains.codeWithMe.model.CodeWithMeValuePropertiesModel
import javax.swing.Icon

fun XValueNode.computePresentation(icon: Icon?, properties: CodeWithMeValuePropertiesModel) {
  setPresentation(icon, properties.type, properties.value, properties.hasChildren)
}
