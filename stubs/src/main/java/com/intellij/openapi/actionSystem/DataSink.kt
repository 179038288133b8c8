// Stand-in for the host platform's interface: receives the data a component offers to actions.
package com.intellij.openapi.actionSystem

interface DataSink {
  operator fun <T> set(key: DataKey<T>, data: T?)
}
