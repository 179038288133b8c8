// Stand-in for the host protocol model's class: the projects of a session, the main one first.
package com.jetbrains.codeWithMe.model

class SessionInfo(private val primary: Entry?, private val secondary: Entry?) {
  fun primaryEntry(): Entry? = primary

  fun secondaryEntry(): Entry? = secondary

  /** One project of the session, by the name it is shown with. */
  class Entry(private val displayName: String) {
    fun displayName(): String = displayName
  }
}
