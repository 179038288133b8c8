package com.jetbrains.thinclient.fs

import com.jetbrains.codeWithMe.model.RdFileProperties
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.RdFileId
import com.jetbrains.rd.util.lifetime.Lifetime
import java.io.ByteArrayInputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * The remote files of the current protocol: one [ThinClientVirtualFile] per file id, fed with the properties the host
 * sends. When the current protocol's lifetime ends, its files are dropped.
 */
class ThinClientVirtualFileManager {
  private val files = ConcurrentHashMap<RdFileId, ThinClientVirtualFile>()

  @Volatile
  var protocol: IProtocol? = null
    private set

  private val contents = ConcurrentHashMap<RdFileId, ByteArray>()

  val fileSystem: ThinClientVirtualFileSystem = ThinClientVirtualFileSystem { id -> contents[id]?.let { ByteArrayInputStream(it) } }

  /** Binds the manager to [protocol] for [lifetime]. */
  fun initialize(lifetime: Lifetime, protocol: IProtocol) {
    this.protocol = protocol
    lifetime.onTermination {
      if (this.protocol === protocol) {
        this.protocol = null
        files.clear()
        contents.clear()
      }
    }
  }

  /** The file with [id], created on first request. */
  fun getOrCreateFile(id: RdFileId): ThinClientVirtualFile = files.computeIfAbsent(id) { ThinClientVirtualFile(fileSystem, it) }

  fun findFile(id: RdFileId): ThinClientVirtualFile? = files[id]

  /** The host sent new properties of file [id] (null: the file is gone). */
  fun updateProperties(id: RdFileId, properties: RdFileProperties?) {
    val content = properties?.content
    if (content != null) contents[id] = content else if (properties == null) contents.remove(id)
    getOrCreateFile(id).updateProperties(properties)
  }

  companion object {
    private val instance = ThinClientVirtualFileManager()

    @JvmStatic
    fun getInstance(): ThinClientVirtualFileManager = instance
  }
}
