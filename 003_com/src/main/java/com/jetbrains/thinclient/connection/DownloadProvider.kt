package com.jetbrains.thinclient.connection

import com.intellij.remoteDev.connection.JetbrainsClientDownloadInfo
import com.jetbrains.rd.platform.codeWithMe.client.ClientDownloadResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import java.net.URI

/**
 * Downloads the JetBrains client.
 */
interface DownloadProvider {
    /**
     * Returns the client download info, or null if there is none.
     */
    fun getDownloadInfo(): JetbrainsClientDownloadInfo?

    /**
     * Downloads the JetBrains client from the given URL.
     */
    suspend fun download(
            url: URI,
            parentLifetime: Lifetime,
            progressWindow: ConnectionProgressWindow?
    ): ClientDownloadResult?
}
