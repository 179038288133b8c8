// Stand-in for the host protocol model: how a hint hides, and after how many milliseconds (0: no timeout).
package com.jetbrains.rd.ide.model

import java.util.EnumSet

data class BeHintSettings(val displayFlags: EnumSet<BeHintDisplayFlags>, val timeout: Int)
