// Stand-in for the host rd UI library's object: the screen place of a popup placed by a component (just under it).
package com.jetbrains.rd.ui.bindable.views.contextProviders

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.project.Project
import com.intellij.ui.awt.RelativePoint
import com.intellij.util.getApplication
import com.jetbrains.rd.ide.model.BePopupPositionComponentContext
import com.jetbrains.rd.ui.bindable.ConverterStorage
import java.awt.Component
import java.awt.Point

object BeContextProvider {
  /** Under the context's component, or null when no component of that id was built. */
  fun getPointFromContext(project: Project?, context: BePopupPositionComponentContext, anchor: Component?): RelativePoint? {
    val component = anchor ?: ConverterStorage.getInstance(ClientSessionsUtil.getCurrentSession(getApplication()))
      .tryGetComponentByDataId(context.componentId) ?: return null
    return RelativePoint(component, Point(0, component.height))
  }
}
