// Stand-in for the host protocol models of the project view's drag and drop requests and results.
package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.ide.model.RdDndActionType
import com.jetbrains.rd.ide.model.RdDndOrderType

abstract class AbstractRdProjectViewDndAction(val targetId: Int, val actionType: RdDndActionType, val orderType: RdDndOrderType)

/** Items of the project view dropped onto another item of it. */
class DndItemsInsideSelf(val ids: List<Int>, targetId: Int, actionType: RdDndActionType, orderType: RdDndOrderType) :
  AbstractRdProjectViewDndAction(targetId, actionType, orderType)

/** Files of the client's file system dropped onto the project view. */
class DndFileFromClientFsToBackend(val files: List<String>, targetId: Int, actionType: RdDndActionType, orderType: RdDndOrderType) :
  AbstractRdProjectViewDndAction(targetId, actionType, orderType)

/** Items of the project view dragged out to the client's file system. */
class DndProjectViewToClientFs(val ids: List<Int>, val targetDirectory: String) :
  AbstractRdProjectViewDndAction(-1, RdDndActionType.Copy, RdDndOrderType.Inside)

abstract class AbstractRdProjectViewDndResult

class DndSucceeded : AbstractRdProjectViewDndResult()

class DndFailed(val message: String) : AbstractRdProjectViewDndResult()
