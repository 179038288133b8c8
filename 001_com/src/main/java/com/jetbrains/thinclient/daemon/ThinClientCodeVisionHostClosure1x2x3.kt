package com.jetbrains.thinclient.daemon

/** Mirrors how many code vision metrics the host shows above a declaration. */
internal class ThinClientCodeVisionHostClosure1x2x3(private val host: ThinClientCodeVisionHost) : (Int) -> Unit {
  override fun invoke(count: Int) {
    host.lifeSettingModel.visibleMetricsAboveDeclarationCount.value = count
  }
}
