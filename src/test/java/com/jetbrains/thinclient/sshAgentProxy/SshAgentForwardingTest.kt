package com.jetbrains.thinclient.sshAgentProxy

import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshIdentitiesRequest
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.SshSignRequest
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.thinclient.disposeTestApp
import com.jetbrains.thinclient.newTestApp
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import java.io.File
import java.io.IOException
import java.nio.file.Path
import java.util.concurrent.TimeUnit

/** SSH agent forwarding with a given key: the isolated agent holds only that key and answers the host's requests with it. */
class SshAgentForwardingTest {
  @TempDir
  lateinit var dir: Path

  private val requester = SshRequesterProcessInfo(42, "git", "git fetch", null)

  private fun onPath(tool: String): Boolean =
    System.getenv("PATH").orEmpty().split(File.pathSeparator).any { File(it, tool).canExecute() }

  private fun newKey(name: String, passphrase: String): File {
    assumeTrue(listOf("ssh-agent", "ssh-add", "ssh-keygen").all(::onPath), "OpenSSH tools are not installed")
    val key = dir.resolve(name).toFile()
    val process = ProcessBuilder("ssh-keygen", "-q", "-t", "ed25519", "-N", passphrase, "-C", "$name-comment", "-f", key.path)
      .redirectErrorStream(true).start()
    assertTrue(process.waitFor(30, TimeUnit.SECONDS) && process.exitValue() == 0, process.inputStream.bufferedReader().readText())
    return key
  }

  private fun connector(askPass: IsolatedSshAgentConnector.AskPassSupport): IsolatedSshAgentConnector =
    IsolatedSshAgentConnector.createConnector(askPass) { dir.resolve("no-binaries").toFile() }

  @Test
  fun theGivenKeyAnswersTheHostsRequestsUntilTheKeysAreCleared() {
    val key = newKey("plain", "")
    val connector = connector { throw AssertionError("a key without passphrase needs none") }
    connector.addSshKey(key)
    val connection = SshAgentConnectionOverProxy(AgentProxy(connector))

    val identities = connection.requestIdentities(SshIdentitiesRequest(requester))
    assertEquals(listOf("plain-comment"), identities.map { it.comment })

    val signed = connection.sign(SshSignRequest(identities.single().keyBlob, "data to sign".toByteArray(), requester))
    assertTrue(signed is SuccessSignRequestResult && signed.signature.isNotEmpty())
    val unknownKey = identities.single().keyBlob.copyOf().also { it[it.size - 1] = (it[it.size - 1] + 1).toByte() }
    assertTrue(connection.sign(SshSignRequest(unknownKey, "data".toByteArray(), requester)) is FailureSignRequestResult)

    connector.clearKeys()
    assertTrue(connection.requestIdentities(SshIdentitiesRequest(requester)).isEmpty())
  }

  @Test
  fun aKeyWithPassphraseIsAddedWithTheUsersAnswerAndRefusedWithoutOne() {
    val key = newKey("protected", "right passphrase")
    val refused = connector { null }
    val error = assertThrows(IOException::class.java) { refused.addSshKey(key) }
    assertTrue(error.message!!.contains(key.path), error.message)
    assertTrue(SshAgentConnectionOverProxy(AgentProxy(refused)).requestIdentities(SshIdentitiesRequest(requester)).isEmpty())

    val asked = ArrayList<File>()
    val accepted = connector { asked.add(it); "right passphrase" }
    accepted.addSshKey(key)
    assertEquals(listOf(key), asked)
    assertEquals(listOf("protected-comment"),
                 SshAgentConnectionOverProxy(AgentProxy(accepted)).requestIdentities(SshIdentitiesRequest(requester)).map { it.comment })

    val wrong = connector { "wrong passphrase" }
    assertThrows(IOException::class.java) { wrong.addSshKey(key) }
  }

  @Test
  fun switchingForwardingTellsTheHostsModel() {
    val app = newTestApp(SshAgentForwardingSettings::class.java)
    try {
      val model = SshAgentProxyModel()
      app.messageBus.connect().subscribe(SshAgentForwardingSettingsListener.TOPIC, SshAgentProxyEndPointAppSessionInitializedClosure(model))
      val settings = SshAgentForwardingSettings.getInstance()
      settings.forwardingEnabled = true
      assertTrue(model.enabled.value)
      settings.forwardingEnabled = false
      assertFalse(model.enabled.value)
    }
    finally {
      disposeTestApp(app)
    }
  }
}
