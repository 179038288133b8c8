// Stand-in for the host platform's interface: a virtual file backed by a file the host shares.
package com.jetbrains.rd.ide.vfs

import com.jetbrains.rd.ide.model.RdFileId

interface IProtocolVirtualFile {
  val fileId: RdFileId
}
