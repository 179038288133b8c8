package com.jetbrains.thinclient.daemon

/** Mirrors how many code vision metrics the host shows next to a declaration. */
internal class ThinClientCodeVisionHostClosure1x2x4(private val host: ThinClientCodeVisionHost) : (Int) -> Unit {
  override fun invoke(count: Int) {
    host.lifeSettingModel.visibleMetricsNextToDeclarationCount.value = count
  }
}
