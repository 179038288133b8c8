// Stand-in for the host platform's protocol model (obfuscated): a client's request for what a session offers.
package com.jetbrains.codeWithMe.v

data class zl(val clientBuildNumber: String, val clientPlatform: String)
