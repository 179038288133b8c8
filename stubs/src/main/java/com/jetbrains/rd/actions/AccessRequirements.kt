// Stand-in for the host platform's class: the access levels an action needs.
package com.jetbrains.rd.actions

data class AccessRequirements(val levels: List<Any>) {
  companion object {
    @JvmStatic
    fun of(vararg levels: Any): AccessRequirements = AccessRequirements(levels.toList())
  }
}
