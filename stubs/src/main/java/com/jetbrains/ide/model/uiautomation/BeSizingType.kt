// Stand-in for the host protocol model's enum: how a row of a host-described UI takes space.
package com.jetbrains.ide.model.uiautomation

enum class BeSizingType { Fit, Fill }
