// Stand-in for the host protocol model's enum: whether a control is shown.
package com.jetbrains.ide.model.uiautomation

enum class ControlVisibility { Visible, Hidden, Collapsed }
