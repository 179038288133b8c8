package com.jetbrains.thinclient.settings

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.application.impl.ApplicationImpl
import java.util.Locale
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class LocaleListenerTest {
  private val saved = Locale.getDefault()

  @BeforeEach
  fun setUp() {
    val app = ApplicationImpl(true)
    ApplicationManager.setApplication(app)
    // as the descriptor's application listener joins it
    app.messageBus.subscribe(FrontendApplicationInfo.ExtListener::class.java, FrontendLocaleAndRegionExtListener())
  }

  @AfterEach
  fun tearDown() {
    Locale.setDefault(saved)
    ApplicationManager.setApplication(null)
  }

  @Test
  fun localeFromTheHostsExtDataBecomesTheDefault() {
    FrontendApplicationInfo.getInstance().updateExtData(mapOf(INFO_LOCALE_ATTR to "de_AT"))
    assertEquals(Locale("de", "AT"), Locale.getDefault())
  }

  @Test
  fun unparsableOrMissingLocaleLeavesTheDefault() {
    Locale.setDefault(Locale.FRANCE)
    FrontendApplicationInfo.getInstance().updateExtData(mapOf(INFO_LOCALE_ATTR to "not a locale"))
    FrontendApplicationInfo.getInstance().updateExtData(mapOf("other" to "x"))
    assertEquals(Locale.FRANCE, Locale.getDefault())
  }

  @Test
  fun localeStringsAreReadAsLanguageAndOptionalRegion() {
    Langs.setLocaleAndRegion("ja")
    assertEquals(Locale("ja"), Locale.getDefault())
    Langs.setLocaleAndRegion("pt-br")
    assertEquals(Locale("pt", "BR"), Locale.getDefault())
    assertThrows(IllegalArgumentException::class.java) { Langs.setLocaleAndRegion("en_US_x") }
    assertThrows(IllegalArgumentException::class.java) { Langs.setLocaleAndRegion("") }
  }
}
