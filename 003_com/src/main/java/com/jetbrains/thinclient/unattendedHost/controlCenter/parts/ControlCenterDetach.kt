package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

@Volatile
private var detached = false

/** Whether the control center popup has been detached into a window of its own (then it stays open on moves). */
fun isDetached(): Boolean = detached

fun setDetached(value: Boolean) {
  detached = value
}
