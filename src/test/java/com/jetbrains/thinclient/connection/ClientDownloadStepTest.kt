package com.jetbrains.thinclient.connection

import com.intellij.remoteDev.connection.JetbrainsClientDownloadInfo
import com.jetbrains.rd.platform.codeWithMe.client.ClientDownloadResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import java.net.URI
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

/** The download step of a connection attempt hands the client's download to the attempt's download provider. */
class ClientDownloadStepTest {
  @Test
  fun theDownloadGoesToTheProviderAndNowhereWithoutOne() = runBlocking {
    val lifetime = LifetimeDefinition()
    val asked = ArrayList<Pair<URI, Lifetime>>()
    val provider = object : DownloadProvider {
      override fun getDownloadInfo(): JetbrainsClientDownloadInfo? = null
      override suspend fun download(url: URI, parentLifetime: Lifetime, progressWindow: ConnectionProgressWindow?): ClientDownloadResult? {
        asked.add(url to parentLifetime)
        return ClientDownloadResult(Path.of("client"))
      }
    }
    val url = URI.create("http://127.0.0.1:1/client.tar.gz")
    try {
      assertEquals(ClientDownloadResult(Path.of("client")), ThinClientConnector2(lifetime, null, null, provider).process(url, lifetime, null))
      assertEquals(1, asked.size)
      assertSame(lifetime, asked.single().second)
      assertNull(ThinClientConnector2(lifetime, null, null, null).process(url, lifetime, null))
    }
    finally {
      lifetime.terminate()
    }
  }
}
