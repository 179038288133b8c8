package com.jetbrains.thinclient.lux.local

import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import javax.swing.JComponent

/** Shows a component of a remote panel that the host leaves to the client with a local Swing component. */
interface LuxFrontendLocalComponentBinder {
  /** Whether this binder shows [model]. */
  fun accept(model: LxLocalComponent): Boolean

  /** The local component showing [model] inside [panel] while [lifetime] lives. */
  fun bind(lifetime: Lifetime, model: LxLocalComponent, panel: LuxFrontendPanel): JComponent

  companion object {
    @JvmField
    val EP_NAME: ExtensionPointName<LuxFrontendLocalComponentBinder> =
      ExtensionPointName.create("com.jetbrains.thinclient.luxLocalComponentBinder")
  }
}
