// Stand-in for the host platform's Kotlin helper: the logger of the calling file.
@file:JvmName("FileLoggerKt")
package com.intellij.openapi.diagnostic

/** The logger named after the class that called this (a file's facade class for a top-level property). */
fun fileLogger(): Logger {
  val caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).walk { frames ->
    frames.skip(1).findFirst().map { it.declaringClass.name }.orElse("file")
  }
  return Logger.getInstance(caller)
}
