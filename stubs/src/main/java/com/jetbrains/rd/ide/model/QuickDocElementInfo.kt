// Stand-in for the host protocol model: the documentation of one element.
package com.jetbrains.rd.ide.model

data class QuickDocElementInfo(val descriptionHtml: String?)
