package com.jetbrains.thinclient.ui

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.Messages
import com.jetbrains.thinclient.CodeWithMeGuestBundle

/** The notices a guest sees when its session ends or is about to end. */
object GuestNotifications {
  /** Ids of the guest's balloons, for usage statistics. */
  enum class DisplayId(val value: String) {
    TIME_IS_UP("cwm.guest.time.is.up"),
    N_MINUTES_LEFT("cwm.guest.n.minutes.left"),
    KICKED_BY_HOST("cwm.guest.kicked.by.host"),
    SHUTTING_DOWN("cwm.guest.host.shutting.down"),
    EXITING("cwm.guest.host.exiting"),
    ERROR("cwm.guest.session.error"),
  }

  private fun title() = CodeWithMeGuestBundle.message("guest.session.ended.title")

  fun showTimeIsUpDialog() = Messages.showInfoMessage(CodeWithMeGuestBundle.message(DisplayId.TIME_IS_UP.value), title())

  fun showKickedByHostDialog() = Messages.showWarningDialog(CodeWithMeGuestBundle.message(DisplayId.KICKED_BY_HOST.value), title())

  /** The host's own message when it gave one, else the default text. */
  fun showShuttingDownDialog(message: String?) =
    Messages.showInfoMessage(message ?: CodeWithMeGuestBundle.message(DisplayId.SHUTTING_DOWN.value), title())

  fun showExitingDialog(message: String?) =
    Messages.showInfoMessage(message ?: CodeWithMeGuestBundle.message(DisplayId.EXITING.value), title())

  fun showErrorDialog() = Messages.showErrorDialog(CodeWithMeGuestBundle.message(DisplayId.ERROR.value), title())

  fun showNMinutesLeftNotifications(project: Project) =
    Messages.showInfoMessage(CodeWithMeGuestBundle.message(DisplayId.N_MINUTES_LEFT.value, project.name), title())
}
