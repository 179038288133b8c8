// Stand-in for the host platform's class: a numeric limit setting; the mapper turns the stored number into the effective limit.
package com.jetbrains.rd.platform.codeWithMe.connection.settings

class LimitSetting(
  val name: String,
  val description: String,
  override val id: String,
  val defaultLimit: Int,
  private val mapper: (Int) -> Int = { it },
) : SettingFeature<Int> {
  @Volatile private var current: Int? = null

  val rawValue: Int get() = current ?: defaultLimit
  val value: Int get() = mapper(rawValue)

  fun setLimit(limit: Int) {
    current = limit
  }

  override fun setValue(value: Int?) {
    current = value
  }

  override fun applyOverride(allowOverride: Boolean) {
    if (!allowOverride) return
    System.getProperty(id)?.toIntOrNull()?.let { current = it }
  }
}
