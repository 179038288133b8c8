package com.jetbrains.thinclient.services

import com.jetbrains.rd.util.reactive.Property

/** The access the host grants this client: whether it may edit files and run configurations. */
class ThinClientPermissionHost {
  val writeAccess = Property(false)
  val runAccess = Property(false)

  fun hasWriteAccess(): Boolean = writeAccess.value

  fun hasRunAccess(): Boolean = runAccess.value

  companion object {
    private val instance = ThinClientPermissionHost()

    @JvmStatic
    fun getInstance(): ThinClientPermissionHost = instance
  }
}
