// Stand-in for the host platform's class: where to download a client from.
package com.intellij.remoteDev.connection

data class JetBrainsClientDownloadInfo(val downloadUrl: String, val buildNumber: String)
