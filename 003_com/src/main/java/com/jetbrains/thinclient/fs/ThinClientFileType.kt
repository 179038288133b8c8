package com.jetbrains.thinclient.fs

import com.intellij.openapi.fileTypes.FileType

/** The file type of a remote file whose type the host did not tell (yet). */
object ThinClientFileType : FileType {
  override fun getName(): String = "ThinClientFile"

  override fun getDefaultExtension(): String = ""

  override fun isBinary(): Boolean = false
}
