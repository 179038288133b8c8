// Stand-in for the host protocol model: where a popup or hint of the host is placed.
package com.jetbrains.rd.ide.model

abstract class BePopupPositionContext
