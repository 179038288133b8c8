// Stand-in for the host protocol model: a piece of text with its colour attributes.
package com.jetbrains.rd.ide.model

data class RdColoredFragment(val text: String, val attributesKey: String? = null)
