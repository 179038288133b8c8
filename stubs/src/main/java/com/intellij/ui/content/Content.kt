// Stand-in for the host platform's class: one tab of a tool window.
package com.intellij.ui.content

open class Content(val displayName: String?)
