// Stand-in for the host platform's class: what is needed to register a tool window.
package com.intellij.openapi.wm

data class RegisterToolWindowTask(val id: String, val anchor: String = "right")
