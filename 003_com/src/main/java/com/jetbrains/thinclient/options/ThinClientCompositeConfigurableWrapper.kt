package com.jetbrains.thinclient.options

import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import javax.swing.JComponent

/**
 * A host page with one local child page: the host page's content is shown; the local child's settings are modified,
 * applied and reset together with it.
 */
class ThinClientCompositeConfigurableWrapper(
  private val remote: ThinClientRemoteConfigurable,
  private val kid: Configurable,
) : HierarchicalConfigurable, RemoteConfigurableMarker {
  override fun getDisplayName(): String = remote.displayName

  override fun getParentId(): String? = remote.parentId

  override fun addChild(kid: Configurable?): HierarchicalConfigurable = remote.addChild(kid)

  override fun createComponent(): JComponent? {
    kid.createComponent()
    return remote.createComponent()
  }

  override fun isModified(): Boolean = remote.isModified || kid.isModified

  override fun apply() {
    remote.apply()
    kid.apply()
  }

  override fun reset() {
    remote.reset()
    kid.reset()
  }

  override fun disposeUIResources() {
    kid.disposeUIResources()
    remote.disposeUIResources()
  }
}
