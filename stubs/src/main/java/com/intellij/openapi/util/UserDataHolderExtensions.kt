// Stand-in for the host platform's Kotlin helpers of user data.
@file:JvmName("UserDataHolderExtensionsKt")
package com.intellij.openapi.util

fun <T> UserDataHolder.removeUserData(key: Key<T>): T? {
  val value = getUserData(key)
  putUserData(key, null)
  return value
}
