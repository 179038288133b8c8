// Stand-in for the host kernel's class: a vector clock (one counter per replica) in the form sent over the wire.
package fleet.util

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

data class CompressedVectorClock(val clock: Map<String, Long>) {
  /** True when this clock has seen everything [other] has seen. */
  fun dominates(other: CompressedVectorClock): Boolean = other.clock.all { (replica, time) -> (clock[replica] ?: 0L) >= time }

  companion object {
    private object Serializer : KSerializer<CompressedVectorClock> {
      private val map = MapSerializer(String.serializer(), Long.serializer())
      override val descriptor: SerialDescriptor get() = map.descriptor
      override fun serialize(encoder: Encoder, value: CompressedVectorClock) = map.serialize(encoder, value.clock)
      override fun deserialize(decoder: Decoder): CompressedVectorClock = CompressedVectorClock(map.deserialize(decoder))
    }

    fun serializer(): KSerializer<CompressedVectorClock> = Serializer
  }
}
