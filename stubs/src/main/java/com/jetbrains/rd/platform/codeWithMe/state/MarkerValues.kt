// Stand-in for the host platform's enum: the marker values of a session state.
package com.jetbrains.rd.platform.codeWithMe.state

enum class MarkerValues : MarkerValue { IGNORED, ACTIVE }
