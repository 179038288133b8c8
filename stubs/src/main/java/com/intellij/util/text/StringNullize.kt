// Stand-in for the host platform's string helper: null for an empty (or, if asked, blank) string.
@file:JvmName("StringNullizeKt")
package com.intellij.util.text

fun String?.nullize(nullizeSpaces: Boolean = false): String? =
  if (this == null || isEmpty() || (nullizeSpaces && isBlank())) null else this
