package com.jetbrains.thinclient.daemon

/** Mirrors whether the host has code vision on. */
internal class ThinClientCodeVisionHostClosure1x2x6(private val host: ThinClientCodeVisionHost) : (Boolean) -> Unit {
  override fun invoke(enabled: Boolean) {
    host.lifeSettingModel.codeVisionEnabled.value = enabled
  }
}
