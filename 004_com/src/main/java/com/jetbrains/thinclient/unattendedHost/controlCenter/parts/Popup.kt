/*
 * Gives the point just under a component's visible area, at its left edge, so a popup opens
 * directly below it.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.intellij.ui.awt.RelativePoint
import java.awt.Point
import javax.swing.JComponent

fun positionForPopup(relative: JComponent): RelativePoint =
    RelativePoint(relative, Point(0, relative.visibleRect.height))
