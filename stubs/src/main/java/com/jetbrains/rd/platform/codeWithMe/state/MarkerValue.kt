// Stand-in for the host platform's interface: a marker value of a session state.
package com.jetbrains.rd.platform.codeWithMe.state

interface MarkerValue
