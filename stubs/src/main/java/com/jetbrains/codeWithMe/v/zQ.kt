// Stand-in for the host platform's protocol model (obfuscated): the token of a joined session.
package com.jetbrains.codeWithMe.v

data class zQ(val token: String)
