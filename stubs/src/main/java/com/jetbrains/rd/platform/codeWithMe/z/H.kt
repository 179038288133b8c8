// Stand-in for the host platform's (obfuscated) class: a failure to connect to a session, with a message for the user.
package com.jetbrains.rd.platform.codeWithMe.z

class H(message: String) : Exception(message)
