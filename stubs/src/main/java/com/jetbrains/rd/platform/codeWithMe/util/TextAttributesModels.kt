// Stand-in for the host platform's helper: the text style of a protocol model.
@file:JvmName("TextAttributesModelsKt")
package com.jetbrains.rd.platform.codeWithMe.util

import com.intellij.ui.SimpleTextAttributes
import com.jetbrains.rd.ide.model.RdTextAttributes
import java.awt.Color

fun RdTextAttributes.toInstance(): SimpleTextAttributes = SimpleTextAttributes(style, foreground?.let { Color(it) })
