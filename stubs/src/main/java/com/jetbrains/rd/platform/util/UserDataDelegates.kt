// Stand-in for the host rd platform's user-data property delegate.
package com.jetbrains.rd.platform.util

import com.intellij.openapi.util.Key
import com.intellij.openapi.util.UserDataHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property kept as user data of its holder, under a key named after the property. */
fun <T> userData(): ReadWriteProperty<UserDataHolder, T> = object : ReadWriteProperty<UserDataHolder, T> {
  private val keys = java.util.concurrent.ConcurrentHashMap<String, Key<T>>()
  private fun key(property: KProperty<*>): Key<T> = keys.computeIfAbsent(property.name) { Key.create(it) }

  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: UserDataHolder, property: KProperty<*>): T = thisRef.getUserData(key(property)) as T

  override fun setValue(thisRef: UserDataHolder, property: KProperty<*>, value: T) = thisRef.putUserData(key(property), value)
}
