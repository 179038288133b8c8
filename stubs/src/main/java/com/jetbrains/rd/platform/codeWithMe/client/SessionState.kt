// Stand-in for the host platform's class: the state of a client session.
package com.jetbrains.rd.platform.codeWithMe.client

abstract class SessionState
