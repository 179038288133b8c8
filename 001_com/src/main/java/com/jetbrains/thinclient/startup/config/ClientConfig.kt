package com.jetbrains.thinclient.startup.config

/** The configuration a client session starts with once its connection is established. */
data class ClientConfig(val userName: String?, val newUi: Boolean?) {
  companion object {
    /** The configuration taken when nothing was set: the user name and UI of this installation. */
    fun createDefault(): ClientConfig = ClientConfig(null, null)
  }
}
