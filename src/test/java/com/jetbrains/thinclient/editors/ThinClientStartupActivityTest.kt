package com.jetbrains.thinclient.editors

import com.intellij.openapi.project.Project
import com.intellij.openapi.project.impl.ProjectImpl
import com.intellij.openapi.util.Disposer
import com.jetbrains.rd.platform.codeWithMe.users.User
import com.jetbrains.rd.platform.codeWithMe.users.UserManager
import com.jetbrains.rd.platform.util.terminateProjectLifetime
import com.jetbrains.thinclient.unattendedHost.ThinClientUnattendedHostControlHost
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ThinClientStartupActivityTest {
  private class RecordingActivity : ThinClientStartupActivity() {
    val notified = ArrayList<Project>()
    override fun notifyAboutImportedConfigs(project: Project) {
      notified.add(project)
    }
  }

  @Test
  fun notifiesAnOpenProjectButSkipsOneClosedMeanwhile() = runBlocking {
    val app = newTestApp(ThinClientUnattendedHostControlHost::class.java)
    try {
      val activity = RecordingActivity()
      val open = ProjectImpl(app, "open", null)
      val closed = ProjectImpl(app, "closed", null)
      Disposer.dispose(closed)

      activity.execute(open)
      activity.execute(closed)

      assertEquals(listOf<Project>(open), activity.notified)
    }
    finally {
      disposeTestApp(app)
    }
  }

  @Test
  fun stopsFollowingAParticipantWhoLeavesAndStillNotifies() = runBlocking {
    val app = newTestApp(ThinClientUnattendedHostControlHost::class.java)
    val project = ProjectImpl(app, "followed", null)
    try {
      val activity = RecordingActivity()
      val users = UserManager.getInstance(project)
      val alice = User("alice", "a")
      val bob = User("bob", "b")
      users.users.put("a", alice)
      users.users.put("b", bob)
      users.lead.value = alice

      activity.execute(project)
      users.users.remove("b")
      assertEquals(alice, users.lead.value)
      users.users.remove("a")
      assertNull(users.lead.value)
      assertEquals(listOf<Project>(project), activity.notified)
    }
    finally {
      terminateProjectLifetime(project)
      disposeTestApp(app)
    }
  }
}
