// Stand-in for the host rd UI helper: the Swing icon of an icon model (an empty image of its size).
@file:JvmName("IconModelsKt")
package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import java.awt.image.BufferedImage
import javax.swing.Icon
import javax.swing.ImageIcon

fun IconModel.fromModel(): Icon = ImageIcon(BufferedImage(maxOf(1, width), maxOf(1, height), BufferedImage.TYPE_INT_ARGB))
