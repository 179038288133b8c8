// Stand-in for the host platform's listener: the connection configuration widget's switch changed.
package com.jetbrains.rd.platform.codeWithMe.controlCenter

interface ConnectionConfigurationWidgetInternalListener {
  fun onSelectedChanged(state: Boolean)
}
