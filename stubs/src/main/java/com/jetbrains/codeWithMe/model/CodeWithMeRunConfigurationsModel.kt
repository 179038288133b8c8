// Stand-in for the host protocol model: the host's run configurations as the guest sees them.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.util.reactive.OptProperty

class CodeWithMeRunConfigurationsModel {
  /** The unique id of the host's selected run configuration. */
  val currentConfiguration: OptProperty<String> = OptProperty()

  /** Whether the selected configuration is being replaced right now. */
  val configurationIsChanging: OptProperty<Boolean> = OptProperty()
}
