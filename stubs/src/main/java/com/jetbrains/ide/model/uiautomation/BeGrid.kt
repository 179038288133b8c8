// Stand-in for the host protocol model: a grid of controls of a host-described UI.
package com.jetbrains.ide.model.uiautomation

class BeGrid(val items: List<BeControl> = emptyList()) : BeControl()
