// Stand-in for the host platform's helper: the file type of a protocol model, as a plain file type.
@file:JvmName("FileTypeModelsKt")
package com.jetbrains.rd.lang

import com.intellij.openapi.fileTypes.FileType
import com.jetbrains.rd.ide.model.RdFileType

fun RdFileType.fromModel(): FileType? = object : FileType {
  override fun getName(): String = this@fromModel.name
  override fun getDefaultExtension(): String = defaultExtension
  override fun isBinary(): Boolean = this@fromModel.isBinary
}
