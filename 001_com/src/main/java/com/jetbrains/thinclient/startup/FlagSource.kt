package com.jetbrains.thinclient.startup

import kotlinx.coroutines.flow.Flow

/** The window of the guest's session: its title, the host certificate's fingerprint and whether it is shown. */
internal interface FlagSource {
  fun setFingerprintString(fingerprint: String)

  fun setTitle(title: String)

  fun show()

  /** Whether the window is shown, as it changes. */
  fun statusFlow(): Flow<Boolean>
}
