// Stand-in for the host client framework's service: in which modal states protocol messages may be pumped.
package com.jetbrains.rdclient.protocol

class IPermittedModalities {
  @Volatile
  var pumpAllowedUnderCurrentModality: Boolean = false
    private set

  fun allowPumpProtocolUnderCurrentModality() {
    pumpAllowedUnderCurrentModality = true
  }

  companion object {
    private val instance = IPermittedModalities()

    @JvmStatic
    fun getInstance(): IPermittedModalities = instance
  }
}
