// Stand-in for the host protocol model: the host's run configurations as the guest sees them.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.ViewableMap

class CodeWithMeRunConfigurationsModel {
  /** The unique id of the host's selected run configuration. */
  val currentConfiguration: OptProperty<String> = OptProperty()

  /** Whether the selected configuration is being replaced right now. */
  val configurationIsChanging: OptProperty<Boolean> = OptProperty()

  /** The host's run configurations: their names by model key. */
  val configurations: ViewableMap<String, String> = ViewableMap()
}

val IProtocol.codeWithMeRunConfigurationsModel: CodeWithMeRunConfigurationsModel
  get() = getOrCreateExtension(CodeWithMeRunConfigurationsModel::class) { CodeWithMeRunConfigurationsModel() }
