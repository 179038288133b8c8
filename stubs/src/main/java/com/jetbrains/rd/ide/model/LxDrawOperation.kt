// Stand-in for the host protocol model: a draw operation the host sends for a remote panel.
package com.jetbrains.rd.ide.model

class LxDrawOperation(val command: LxDrawCommand)
