// Stand-in for the host platform's (obfuscated) class: a joined session and the connection to its host.
package com.jetbrains.rd.platform.codeWithMe.z

import com.jetbrains.rd.platform.codeWithMe.v.v.v.z

data class b(val session: F, val connection: z)
