// Stand-in for the host platform's class: a run configuration as the run manager keeps it.
package com.intellij.execution.impl

open class RunnerAndConfigurationSettingsImpl(val name: String, val uniqueID: String) {
  override fun toString(): String = name
}
