package com.jetbrains.thinclient.unattendedHost

import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import java.awt.Graphics2D

/** Tells an unattended host the client's font metrics, so that the host lays out text as the client draws it. */
interface ThinClientFontMetricsReporterBase {
  /** Starts reporting to [session] for [lifetime]. */
  fun initialize(lifetime: Lifetime, session: RemoteControlSession)

  /** Text was drawn with a font whose metrics the host may not know yet. */
  fun onMisSizedTextRendering(session: RemoteControlSession, g: Graphics2D)
}
