// Stand-in for the host rd library's extension accessors of a lifetime.
package com.jetbrains.rd.util.lifetime

val Lifetime.isAlive: Boolean get() = this.isAlive
