// Stand-in for the host protocol model: one drawing command of a remote panel.
package com.jetbrains.rd.ide.model

abstract class LxDrawCommand
