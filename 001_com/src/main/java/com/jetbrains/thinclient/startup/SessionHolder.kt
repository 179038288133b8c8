package com.jetbrains.thinclient.startup

import com.jetbrains.rd.platform.codeWithMe.ui.status.StatusPresenter
import kotlinx.coroutines.delay

internal class SessionHolder(
  private val isAboutPhaseHasNoUseProp: Boolean,
  private val isClosing: Boolean,
  private val consumer: FlagSource,
) {

  suspend fun showStatus() {
    // Wait the configured delay before showing, unless the session is closing
    if (isAboutPhaseHasNoUseProp && !isClosing) delay(StatusPresenter.settings().getFrPhase())
    consumer.show()
    consumer.statusFlow().toBooleanFlow().collect(StatusCollectors)
  }

}
