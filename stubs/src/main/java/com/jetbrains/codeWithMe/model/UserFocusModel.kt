// Stand-in for the host protocol model: the focus of this user as shared with the host, and the host's jump requests.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.FrontendProtocolModel
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal

class UserFocusModel {
  val currentFocus: Property<UserFocus?> = Property(null)
  val jumpTo: Signal<UserFocus> = Signal()
}

val FrontendProtocolModel.userFocusModel: UserFocusModel
  get() = getOrCreateExtension(UserFocusModel::class) { UserFocusModel() }
