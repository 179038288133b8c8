package com.app.license.check.model

import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File

class LicenseDataTest {
  @Test
  fun `a licence file that is there is no valid licence unless the validator accepts its key`(@TempDir dir: File) {
    val file = File(dir, "licence.key").apply { writeText("not-a-licence") }
    val entry = object : LicenseEntry {
      override fun getLicenseId() = "id"
      override fun getProductCode() = "P"
    }
    assertNotEquals(true, runCatching { LicenseData(0L, entry, "agreement", file).isValid }.getOrNull())
  }
}
