// Stand-in for the host protocol model: a timestamp that lives only on the frontend.
package com.jetbrains.rd.ide.model

open class TransientTimestampModel {
  override fun equals(other: Any?): Boolean = other != null && javaClass == other.javaClass

  override fun hashCode(): Int = javaClass.hashCode()
}
