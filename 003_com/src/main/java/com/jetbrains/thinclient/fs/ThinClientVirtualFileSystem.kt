package com.jetbrains.thinclient.fs

import com.intellij.openapi.vfs.VirtualFileSystem
import com.jetbrains.rd.ide.model.RdFileId
import java.io.IOException
import java.io.InputStream

/** The file system of the files the host shares with the client; [contentSource] reads a file's content from the host. */
class ThinClientVirtualFileSystem(private val contentSource: (RdFileId) -> InputStream?) : VirtualFileSystem() {
  override fun getProtocol(): String = PROTOCOL

  fun getInputStream(fileId: RdFileId): InputStream =
    contentSource(fileId) ?: throw IOException("the host has no content for file $fileId")

  companion object {
    const val PROTOCOL: String = "thinclient"
  }
}
