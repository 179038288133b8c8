package com.jetbrains.thinclient.settings

import java.util.Locale

/** The frontend's language settings. */
object Langs {
  /**
   * Applies a locale and region given as "language_REGION" (or "language-REGION", or just "language").
   * @throws IllegalArgumentException when the string is not of that form
   */
  fun setLocaleAndRegion(localeAndRegion: String) {
    val parts = localeAndRegion.trim().split('_', '-')
    require(parts.size in 1..2 && parts[0].length in 2..3 && parts[0].all { it.isLetter() }) {
      "not a locale and region: $localeAndRegion"
    }
    val region = parts.getOrNull(1)
    require(region == null || (region.length in 2..3 && region.all { it.isLetterOrDigit() })) {
      "not a locale and region: $localeAndRegion"
    }
    val locale = if (region == null) Locale(parts[0].lowercase()) else Locale(parts[0].lowercase(), region.uppercase())
    Locale.setDefault(locale)
  }
}
