// Stand-in for the host protocol model: draws [text] with its baseline starting at ([x], [y]).
package com.jetbrains.rd.ide.model

class LxDrawTextCommand(val text: String, val x: Int, val y: Int) : LxDrawCommand()
