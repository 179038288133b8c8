// Stand-in for the host rd library's interface: a source that can be fired.
package com.jetbrains.rd.util.reactive

interface ISignal<T> : ISource<T> {
  fun fire(value: T)
}

fun ISignal<Unit>.fire() = fire(Unit)
