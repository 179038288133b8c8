package com.jetbrains.thinclient.daemon

import com.jetbrains.rd.ide.model.RdCodeVisionAnchorKind
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rdclient.codeVision.toIdeaModel

/** Mirrors the host's position of each code vision group. */
internal class ThinClientCodeVisionHostClosure1x2x2(private val host: ThinClientCodeVisionHost) : (AddRemove, String, RdCodeVisionAnchorKind) -> Unit {
  override fun invoke(kind: AddRemove, groupId: String, position: RdCodeVisionAnchorKind) {
    when (kind) {
      AddRemove.Add -> host.lifeSettingModel.groupPositions[groupId] = position.toIdeaModel()
      AddRemove.Remove -> host.lifeSettingModel.groupPositions.remove(groupId)
    }
  }
}
