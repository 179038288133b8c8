// Stand-in for the host rd platform's (obfuscated) session model: holds its lifetime and two flags.
package com.jetbrains.rd.platform.codeWithMe.d.V.d

import com.jetbrains.rd.util.lifetime.Lifetime

class P(val lifetime: Lifetime, val first: Boolean, val second: Boolean)
