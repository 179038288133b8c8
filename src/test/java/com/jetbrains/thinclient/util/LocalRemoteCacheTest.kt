package com.jetbrains.thinclient.util

import com.intellij.util.io.DataExternalizer
import com.intellij.util.io.cache.ManagedCache
import java.io.DataInput
import java.io.DataOutput
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class LocalRemoteCacheTest {
  private class MapCache<K, V> : ManagedCache<K, V> {
    val map = ConcurrentHashMap<K, V>()
    override suspend fun put(key: K, value: V) { map[key] = value }
    override suspend fun get(key: K): V? = map[key]
    override suspend fun remove(key: K) { map.remove(key) }
    override suspend fun entries(): Flow<Pair<K, V>> = map.entries.map { it.key to it.value }.asFlow()
  }

  /** Byte arrays compare by identity, so the remote map is keyed by the key's text. */
  private class BytesCache : ManagedCache<ByteArray, ByteArray> {
    val map = ConcurrentHashMap<String, Pair<ByteArray, ByteArray>>()
    override suspend fun put(key: ByteArray, value: ByteArray) { map[key.decodeToString()] = key to value }
    override suspend fun get(key: ByteArray): ByteArray? = map[key.decodeToString()]?.second
    override suspend fun remove(key: ByteArray) { map.remove(key.decodeToString()) }
    override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> = map.values.toList().asFlow()
  }

  private val strings = object : DataExternalizer<String> {
    override fun save(out: DataOutput, value: String) = out.writeUTF(value)
    override fun read(input: DataInput): String = input.readUTF()
  }
  private val ints = object : DataExternalizer<Int> {
    override fun save(out: DataOutput, value: Int) = out.writeInt(value)
    override fun read(input: DataInput): Int = input.readInt()
  }

  private fun bytesOf(value: String) = java.io.ByteArrayOutputStream().also { java.io.DataOutputStream(it).writeUTF(value) }.toByteArray()
  private fun bytesOf(value: Int) = java.io.ByteArrayOutputStream().also { java.io.DataOutputStream(it).writeInt(value) }.toByteArray()

  @Test
  fun putWritesBothCachesAndRemoveClearsBoth() = runBlocking {
    val scope = CoroutineScope(Dispatchers.Default)
    val local = MapCache<String, Int>()
    val remote = BytesCache()
    val cache = LocalRemoteCache(local, remote, strings, ints, scope)
    cache.put("a", 7)
    assertEquals(7, local.map["a"])
    assertArrayEquals(bytesOf(7), remote.get(bytesOf("a")))
    cache.remove("a")
    assertNull(local.map["a"])
    assertNull(remote.get(bytesOf("a")))
    scope.cancel()
  }

  @Test
  fun getFallsBackToTheRemoteCache() = runBlocking {
    val scope = CoroutineScope(Dispatchers.Default)
    val local = MapCache<String, Int>()
    val remote = BytesCache()
    val cache = LocalRemoteCache(local, remote, strings, ints, scope)
    remote.put(bytesOf("b"), bytesOf(42))
    assertEquals(42, cache.get("b"))
    local.put("b", 1)
    assertEquals(1, cache.get("b"), "the local value comes first")
    assertNull(cache.get("missing"))
    scope.cancel()
  }

  @Test
  fun remoteEntriesAreCopiedIntoTheLocalCacheOnStart() = runBlocking {
    val scope = CoroutineScope(Dispatchers.Default)
    val local = MapCache<String, Int>()
    val remote = BytesCache()
    remote.put(bytesOf("x"), bytesOf(3))
    remote.put(bytesOf("y"), bytesOf(4))
    LocalRemoteCache(local, remote, strings, ints, scope)
    withTimeout(5_000) { while (local.map.size < 2) delay(10) }
    assertEquals(mapOf("x" to 3, "y" to 4), local.map.toMap())
    scope.cancel()
  }
}
