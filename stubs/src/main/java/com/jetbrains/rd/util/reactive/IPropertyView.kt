// Stand-in for the host rd library's interface: a readable value that tells its listeners of changes.
package com.jetbrains.rd.util.reactive

interface IPropertyView<out T> : ISource<T> {
  val value: T
  val change: ISource<T>
}
