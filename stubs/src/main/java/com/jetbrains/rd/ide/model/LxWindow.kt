// Stand-in for the host protocol model: a remote panel that is a window of its own.
package com.jetbrains.rd.ide.model

class LxWindow(info: LxAbstractComponentInfo) : LxPanel(info)
