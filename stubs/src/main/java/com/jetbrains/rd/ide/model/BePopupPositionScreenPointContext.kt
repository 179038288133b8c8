// Stand-in for the host protocol model: a popup placed at a point of the screen.
package com.jetbrains.rd.ide.model

class BePopupPositionScreenPointContext(val x: Int, val y: Int) : BePopupPositionContext()
