// Stand-in for the host platform's enum: how wire statistics are split: for the whole session or per protocol entity.
package com.jetbrains.rd.platform.codeWithMe.stats.wire

enum class SessionProvider { Global, PerEntity }
