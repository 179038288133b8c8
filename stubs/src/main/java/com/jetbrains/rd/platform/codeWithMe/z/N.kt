// Stand-in for the host platform's (obfuscated) interface: connects a client to a session behind a link.
package com.jetbrains.rd.platform.codeWithMe.z

import com.intellij.remoteDev.connection.JetbrainsClientDownloadInfo
import com.jetbrains.codeWithMe.v.A
import com.jetbrains.codeWithMe.v.zQ
import com.jetbrains.rd.util.lifetime.Lifetime
import java.net.URI

interface N {
  /** Where to download a client that fits the host. */
  fun z(): JetbrainsClientDownloadInfo

  /** Joins the session behind [uri]; the host's answer and the session token are handed to the consumers. */
  suspend fun z(uri: URI, parentLifetime: Lifetime, joinResponseConsumer: A.() -> Unit, sessionTokenConsumer: zQ.() -> Unit): b
}
