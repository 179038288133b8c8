// Stand-in for the host UI DSL's builders: a vertical grid of rows and a tabbed control, each from its builder's content.
@file:JvmName("BeDslKt")
package com.jetbrains.rd.ui.bedsl.dsl

import com.jetbrains.ide.model.uiautomation.BeGrid
import com.jetbrains.ide.model.uiautomation.BeTabbedControl

/** A grid of the rows [content] adds, their controls in order. */
fun verticalGrid(content: VerticalGridBuilder.() -> Unit): BeGrid =
  BeGrid(VerticalGridBuilder().apply(content).rows.flatMap { it.second.controls })

/** A tabbed control of the tabs [content] adds. */
fun tabbedControl(content: TabBuilder.() -> Unit): BeTabbedControl =
  BeTabbedControl(TabBuilder().apply(content).tabs.map { it.second })
