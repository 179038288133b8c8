package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

/** Whether the control center popup was detached from its label, so it stays open when the window moves. */
@Volatile
private var detached: Boolean = false

fun isDetached(): Boolean = detached

fun setDetached(value: Boolean) {
  detached = value
}
