package com.jetbrains.thinclient.lang

/** The control-flow keys of the obfuscated language split helper: the obfuscator's no-op call. */
internal object RdLanguageSplitHelperAction {
  @Volatile
  private var keys: IntArray? = null

  fun controlFlowKeys(): IntArray? = keys
}
