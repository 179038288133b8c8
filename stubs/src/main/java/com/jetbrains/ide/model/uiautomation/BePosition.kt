// Stand-in for the host protocol model: a side of an anchor where a popup is placed.
package com.jetbrains.ide.model.uiautomation

enum class BePosition { TOP, BOTTOM, LEFT, RIGHT }
