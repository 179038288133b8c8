/*
 * Applies the locale and region sent by the frontend whenever its extension data changes: the
 * INFO_LOCALE_ATTR value is logged and passed to Langs.setLocaleAndRegion.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.diagnostic.logger

class FrontendLocaleAndRegionExtListener : FrontendApplicationInfo.ExtListener {
  override fun extDataUpdated() {

    val frontendLocaleAndRegion = FrontendApplicationInfo.getInstance().extData.get(INFO_LOCALE_ATTR)
    // An update without this attribute changes nothing.
    if (frontendLocaleAndRegion == null) return

    logger.info("INFO_LOCALE_ATTR updated to: $frontendLocaleAndRegion")

    try {
      Langs.setLocaleAndRegion(frontendLocaleAndRegion)
    } catch (e: IllegalArgumentException) {
      logger.error("Can't parse locale and region from string: $frontendLocaleAndRegion")
    }
  }
}

private val logger = logger<FrontendLocaleAndRegionExtListener>()
