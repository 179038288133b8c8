// Stand-in for the host protocol model: a popup placed by a component.
package com.jetbrains.rd.ide.model

class BePopupPositionComponentContext(val componentId: String) : BePopupPositionContext()
