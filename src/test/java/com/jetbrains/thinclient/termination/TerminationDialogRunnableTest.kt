package com.jetbrains.thinclient.termination

import com.jetbrains.codeWithMe.model.GuestTerminationReason
import com.jetbrains.rd.platform.codeWithMe.session.GuestSessionInfo
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The notice after a session ends matches why it ended (headless, so each notice is logged instead of shown). */
class TerminationDialogRunnableTest {
  private fun noticeFor(reason: GuestTerminationReason, message: String?): String {
    val saved = System.err
    val captured = ByteArrayOutputStream()
    System.setErr(PrintStream(captured, true))
    try {
      TerminationDialogRunnable(GuestSessionInfo(reason, message)).run()
    }
    finally {
      System.setErr(saved)
    }
    return captured.toString()
  }

  @Test
  fun `each end reason gets its own notice and the host's own words when it gave some`() {
    assertTrue(noticeFor(GuestTerminationReason.FREE_SESSION_ENDED, null).contains("Session Ended: The session time is up."))
    assertTrue(noticeFor(GuestTerminationReason.KICKED_BY_HOST, null).contains("The host has removed you from the session."))
    assertTrue(noticeFor(GuestTerminationReason.SHUTDOWN, "host restarts").contains("host restarts"))
    assertTrue(noticeFor(GuestTerminationReason.SHUTDOWN, null).contains("The host is shutting down."))
    assertTrue(noticeFor(GuestTerminationReason.EXIT, null).contains("The host has closed the session."))
    assertTrue(noticeFor(GuestTerminationReason.ERROR, null).contains("The session ended with an error."))
    assertTrue(noticeFor(GuestTerminationReason.UNKNOWN, null).contains("The session ended with an error."))
  }

  @Test
  fun `a plain disconnect gets no notice`() {
    assertEquals("", noticeFor(GuestTerminationReason.DISCONNECTED, null))
  }
}
