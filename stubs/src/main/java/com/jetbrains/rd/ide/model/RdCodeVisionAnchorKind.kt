// Stand-in for the host protocol model: where code vision entries are shown, as the host sends it.
package com.jetbrains.rd.ide.model

enum class RdCodeVisionAnchorKind { Top, Right, Default }
