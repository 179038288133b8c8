// Stand-in for the host protocol model: the properties of a file the host shares.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdFileType

data class RdFileProperties(
  val name: String,
  val path: String,
  val content: ByteArray?,
  val isWritable: Boolean,
  val length: Long,
  val isValid: Boolean,
  val isSplitForbidden: Boolean,
  val fileType: RdFileType?,
)
