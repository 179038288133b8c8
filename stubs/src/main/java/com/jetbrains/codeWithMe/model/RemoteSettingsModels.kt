// Stand-in for the host protocol models of the host's settings pages shown on the client.
package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.OptProperty
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import java.util.concurrent.ConcurrentHashMap

/** A settings page of the host: its id, names, place and children. */
class ConfigurableInfo(
  val id: String,
  val displayName: String,
  val description: String? = null,
  val parentId: String? = null,
  val projectId: String? = null,
  val weight: Int = 0,
  val isTopComponentProvider: Boolean = false,
  val children: List<ConfigurableChildBase>? = null,
)

/** A child entry of a settings page. */
abstract class ConfigurableChildBase(val id: String)

/** A child page linked from its parent. */
class ConfigurableChild(id: String, val displayName: String) : ConfigurableChildBase(id)

/** The content the host sends for a page. */
abstract class ConfigurableComponentContent

class BeControlConfigurableComponentContent(val beControl: BeControl) : ConfigurableComponentContent()

class EmptyConfigurableComponentContent : ConfigurableComponentContent()

/** A request for a page's content; the host answers by setting [content]. */
class ConfigurableComponent {
  val content: OptProperty<ConfigurableComponentContent> = OptProperty()
}

/** What the host's top component can ask of the client's settings dialog. */
class TopComponentControllerModel {
  val topLeftComponent: Property<BeControl?> = Property(null)
  val showProgress: Property<Boolean> = Property(false)
  val showProject: Property<Boolean> = Property(false)
}

/** A request for a page's top component. */
class TopComponentModel {
  val topComponent: OptProperty<BeControl> = OptProperty()
  val topComponentControllerModel: OptProperty<TopComponentControllerModel> = OptProperty()
}

/** One page as shown on the client: its state and the requests between client and host. */
class ConfigurableModel(val id: String) {
  val isModified: Property<Boolean> = Property(false)
  val checkIsModified: Signal<Unit> = Signal()
  val apply: Signal<Unit> = Signal()
  val reset: Signal<Unit> = Signal()
  val contentComponent: Property<ConfigurableComponent?> = Property(null)
  val topComponentModel: Property<TopComponentModel?> = Property(null)
}

/** The settings dialog session: the pages shown, by id. */
class RemoteSettingsSession {
  val configurablesModels: MutableMap<String, ConfigurableModel> = ConcurrentHashMap()
  /** The host's settings pages offered in this session. */
  val configurables: MutableList<ConfigurableInfo> = java.util.concurrent.CopyOnWriteArrayList()
}
