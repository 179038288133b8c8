package com.jetbrains.thinclient.daemon

/** Mirrors the host's disabled code vision providers. */
internal class ThinClientCodeVisionHostClosure1x2x1(private val host: ThinClientCodeVisionHost) : (List<String>) -> Unit {
  override fun invoke(ids: List<String>) {
    host.lifeSettingModel.disabledProviderIds.value = ids.toSet()
  }
}
