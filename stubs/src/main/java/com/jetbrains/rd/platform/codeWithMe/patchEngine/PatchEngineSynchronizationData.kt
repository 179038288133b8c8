// Stand-in for the host rd platform's class: the last request the client queued, sent so the host applies patches in order.
package com.jetbrains.rd.platform.codeWithMe.patchEngine

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

data class PatchEngineSynchronizationData(val lastQueuedRequest: Long) {
  companion object {
    private object Serializer : KSerializer<PatchEngineSynchronizationData> {
      override val descriptor: SerialDescriptor get() = Long.serializer().descriptor
      override fun serialize(encoder: Encoder, value: PatchEngineSynchronizationData) = encoder.encodeLong(value.lastQueuedRequest)
      override fun deserialize(decoder: Decoder): PatchEngineSynchronizationData = PatchEngineSynchronizationData(decoder.decodeLong())
    }

    fun serializer(): KSerializer<PatchEngineSynchronizationData> = Serializer
  }
}
