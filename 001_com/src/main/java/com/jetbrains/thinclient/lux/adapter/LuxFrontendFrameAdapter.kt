package com.jetbrains.thinclient.lux.adapter

import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel

/** Joins a remote window's [panel] to the local window that shows it ([frame]: a frame or a dialog wrapper). */
internal class LuxFrontendFrameAdapter(val panel: LuxFrontendPanel, val frame: Any)
