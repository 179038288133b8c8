// Stand-in for the host platform's helper: a lifetime that ends when a disposable is disposed.
@file:JvmName("NestedLifetimesKt")
package com.intellij.openapi.rd

import com.intellij.openapi.Disposable
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

fun Disposable.defineNestedLifetime(): LifetimeDefinition {
  val definition = LifetimeDefinition()
  Disposer.register(this, Disposable { definition.terminate() })
  return definition
}
