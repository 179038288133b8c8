// Stand-in for the host protocol model: tabs of a host-described UI.
package com.jetbrains.ide.model.uiautomation

class BeTabbedControl(val tabs: List<BeControl> = emptyList()) : BeControl()
