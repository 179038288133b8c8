/*
 * Wraps a typed local cache and a byte-keyed remote cache behind one cache interface. Writes and
 * removals go to the local cache first, then to the remote one, with keys and values serialized
 * through the given externalizers. Listing reads only the local cache, while lookups also try the
 * remote one. At construction a coroutine starts collecting remote entries into a collector built
 * from this instance.
 */
package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

class LocalRemoteCache<K, V>(
  internal val localCache: ManagedCache<K, V>,
  private val remoteCache: ManagedCache<ByteArray, ByteArray>,
  private val keySerializer: DataExternalizer<K>,
  private val valueSerializer: DataExternalizer<V>,
  coroutineScope: CoroutineScope,
) : ManagedCache<K, V> {
  init {
    // This collection runs in the supplied scope, so its lifetime follows that scope, not this
    // object.
    coroutineScope.launch {
      remoteCache.entries().collect(LocalRemoteCacheClosure1x1(this@LocalRemoteCache))
    }
  }

  override suspend fun entries(): Flow<Pair<K, V>> {
    return localCache.entries()
  }


  override suspend fun put(key: K, value: V) {
    localCache.put(key, value)
    remoteCache.put(key.toBytes(), value.valueToBytes())
  }

  // Falls back to the remote cache when the local one has no value
  override suspend fun get(key: K): V? {
    localCache.get(key)?.let {
      return it
    }
    // A remote hit is decoded and returned but not copied into the local cache.
    remoteCache.get(key.toBytes())?.let { bytes ->
      return bytes.valueFromBytes()
    }
    return null
  }

  override suspend fun remove(key: K) {
    localCache.remove(key)
    remoteCache.remove(key.toBytes())
  }

  private fun K.toBytes() = getBytes(this, keySerializer)

  internal fun ByteArray.keyFromBytes(): K {
    val bais = DataInputStream(ByteArrayInputStream(this@keyFromBytes))
    return keySerializer.read(bais)
  }

  internal fun ByteArray.valueFromBytes(): V {
    val bais = DataInputStream(ByteArrayInputStream(this@valueFromBytes))
    return valueSerializer.read(bais)
  }

  private fun V.valueToBytes() = getBytes(this, valueSerializer)

  /**
   * Each call uses a fresh in-memory stream, so the array holds exactly one item's serialized
   * bytes.
   */
  private fun <T> getBytes(data: T, serializer: DataExternalizer<T>): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    serializer.save(DataOutputStream(byteArrayOutputStream), data)
    return byteArrayOutputStream.toByteArray()
  }
}
