// Stand-in for the host platform's Kotlin service accessors.
@file:JvmName("ServicesKt")
package com.intellij.openapi.components

import com.intellij.openapi.application.ApplicationManager

/** The application service of type [T]. */
inline fun <reified T : Any> service(): T =
  ApplicationManager.getApplication().getService(T::class.java)
    ?: throw IllegalStateException("no service ${T::class.java.name}")

/** The service of type [T] of this container. */
inline fun <reified T : Any> ComponentManager.service(): T =
  getService(T::class.java) ?: throw IllegalStateException("no service ${T::class.java.name}")
