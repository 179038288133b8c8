package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.openapi.ui.Messages
import com.intellij.openapi.util.registry.Registry
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jcraft.jsch.agentproxy.AgentProxyException
import com.jcraft.jsch.agentproxy.Buffer
import java.io.File
import java.io.IOException
import java.net.UnixDomainSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.SocketChannel
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.TimeUnit

/**
 * How the client reaches an SSH agent of its own: in the primary mode it talks to the agent directly, in the secondary
 * mode through a helper process. The mode is the registry value `thinclient.ssh.agent.mode`
 * ("primary" by default, "secondary", or "off" to skip preparing the agent).
 *
 * [createConnector] makes the isolated agent: an ssh-agent process of the client's own (from the binaries folder, else
 * the one on the PATH) that holds only the keys added to it, so that a given key file is forwarded and nothing else.
 */
class IsolatedSshAgentConnector private constructor(
  private val askPass: AskPassSupport,
  private val binariesDirectory: () -> File,
) : com.jcraft.jsch.agentproxy.Connector {
  private var agent: Process? = null
  private var socket: Path? = null

  override fun getName(): String = "isolated-ssh-agent"

  override fun isAvailable(): Boolean =
    try {
      startAgent()
      true
    }
    catch (e: IOException) {
      false
    }

  /** Sends the request in [buffer] to the agent and leaves the answer (without its length) in it. */
  override fun query(buffer: Buffer) {
    val socket = try {
      startAgent()
    }
    catch (e: IOException) {
      throw AgentProxyException(e.toString())
    }
    try {
      SocketChannel.open(UnixDomainSocketAddress.of(socket)).use { channel ->
        channel.write(ByteBuffer.wrap(buffer.buffer, 0, buffer.length))
        buffer.rewind()
        readFully(channel, buffer.buffer, 4)
        val length = buffer.int
        buffer.rewind()
        buffer.checkFreeSize(length)
        readFully(channel, buffer.buffer, length)
      }
    }
    catch (e: IOException) {
      throw AgentProxyException(e.toString())
    }
  }

  /** Removes every key from the agent. */
  fun clearKeys() {
    AgentProxy(this).removeAllIdentities()
  }

  /** Adds the private key [keyFile] to the agent; asks for its passphrase when the key has one. */
  fun addSshKey(keyFile: File) {
    val withoutPassphrase = sshAdd(keyFile, null)
    if (withoutPassphrase.first == 0) return
    val passphrase = askPass.askPassphrase(keyFile) ?: throw IOException("Cannot add the SSH key $keyFile: ${withoutPassphrase.second}")
    val withPassphrase = sshAdd(keyFile, passphrase)
    if (withPassphrase.first != 0) throw IOException("Cannot add the SSH key $keyFile: ${withPassphrase.second}")
  }

  /** The socket of the running agent; starts the agent first when it is not running. */
  @Synchronized
  private fun startAgent(): Path {
    val running = agent
    if (running != null && running.isAlive) return socket!!
    val socket = Files.createTempDirectory("isolated-ssh-agent").resolve("agent.sock")
    val process = ProcessBuilder(tool("ssh-agent"), "-D", "-a", socket.toString())
      .redirectErrorStream(true)
      .redirectOutput(ProcessBuilder.Redirect.DISCARD)
      .start()
    Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
    val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(PROCESS_TIMEOUT_SECONDS)
    while (!Files.exists(socket)) {
      if (!process.isAlive) throw IOException("ssh-agent stopped with exit code ${process.exitValue()}")
      if (System.nanoTime() > deadline) {
        process.destroy()
        throw IOException("ssh-agent did not open its socket")
      }
      Thread.sleep(20)
    }
    this.agent = process
    this.socket = socket
    return socket
  }

  /** Runs ssh-add on [keyFile], with [passphrase] given through an askpass script; the exit code and the error output. */
  private fun sshAdd(keyFile: File, passphrase: String?): Pair<Int, String> {
    val socket = startAgent()
    val builder = ProcessBuilder(tool("ssh-add"), keyFile.path).redirectInput(ProcessBuilder.Redirect.from(File(if (isWindows()) "NUL" else "/dev/null")))
    val environment = builder.environment()
    environment["SSH_AUTH_SOCK"] = socket.toString()
    var script: Path? = null
    if (passphrase == null) {
      environment["SSH_ASKPASS_REQUIRE"] = "never"
    }
    else {
      script = askPassScript()
      environment["SSH_ASKPASS"] = script.toString()
      environment["SSH_ASKPASS_REQUIRE"] = "force"
      environment.putIfAbsent("DISPLAY", ":0")
      environment[PASSPHRASE_VARIABLE] = passphrase
    }
    val errors = Files.createTempFile("ssh-add", ".log")
    builder.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(errors.toFile())
    try {
      val process = builder.start()
      if (!process.waitFor(PROCESS_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
        process.destroyForcibly()
        return -1 to "ssh-add did not finish"
      }
      return process.exitValue() to Files.readString(errors).trim()
    }
    finally {
      Files.deleteIfExists(errors)
      if (script != null) {
        Files.deleteIfExists(script)
        Files.deleteIfExists(Path.of("$script.used"))
      }
    }
  }

  /** A script that prints the passphrase variable once, as ssh-add's askpass program; asked again (a wrong passphrase), it cancels. */
  private fun askPassScript(): Path =
    if (isWindows()) {
      Files.createTempFile("ssh-askpass", ".cmd").also {
        Files.writeString(it, "@if exist \"%~f0.used\" exit /b 1\r\n@type nul > \"%~f0.used\"\r\n@setlocal EnableDelayedExpansion\r\n@echo !$PASSPHRASE_VARIABLE!\r\n")
      }
    }
    else {
      Files.createTempFile("ssh-askpass", ".sh").also {
        Files.writeString(it, "#!/bin/sh\n[ -e \"\$0.used\" ] && exit 1\n: > \"\$0.used\"\nprintf '%s\\n' \"\$$PASSPHRASE_VARIABLE\"\n")
        it.toFile().setExecutable(true, true)
      }
    }

  /** The tool from the binaries folder when it is there, else the one on the PATH. */
  private fun tool(name: String): String {
    val directory = binariesDirectory()
    for (candidate in listOf(File(directory, "$name.exe"), File(directory, name))) {
      if (candidate.isFile) return candidate.path
    }
    return name
  }

  private fun isWindows(): Boolean = System.getProperty("os.name").startsWith("Windows")

  private fun readFully(channel: SocketChannel, target: ByteArray, length: Int) {
    val bytes = ByteBuffer.wrap(target, 0, length)
    while (bytes.hasRemaining()) {
      if (channel.read(bytes) < 0) throw IOException("the SSH agent closed the connection")
    }
  }

  /** Asks the user for the passphrase of a key file; null when the user cancels. */
  fun interface AskPassSupport {
    fun askPassphrase(keyFile: File): String?
  }

  companion object {
    private val mode: String get() = Registry.get("thinclient.ssh.agent.mode", "primary").asString()

    /** The variable through which the passphrase reaches the askpass script of ssh-add. */
    private const val PASSPHRASE_VARIABLE: String = "THINCLIENT_SSH_KEY_PASSPHRASE"

    /** How long ssh-agent may take to open its socket, and ssh-add to finish, in seconds. */
    private const val PROCESS_TIMEOUT_SECONDS: Long = 30

    fun isPrimaryMode(): Boolean = mode == "primary"

    fun isSecondaryMode(): Boolean = mode == "secondary"

    /** True when the agent is not to be prepared at all. */
    fun shouldSkipWork(): Boolean = mode == "off"

    /** Asks for a key's passphrase in a dialog of the client. */
    fun createIdeaAskPassSupport(): AskPassSupport =
      AskPassSupport { keyFile -> Messages.showPasswordDialog("Enter the passphrase of the SSH key ${keyFile.path}:", "SSH Key Passphrase") }

    /** An isolated agent whose ssh-agent and ssh-add come from [binariesDirectory] when it has them. */
    fun createConnector(askPass: AskPassSupport, binariesDirectory: () -> File): IsolatedSshAgentConnector =
      IsolatedSshAgentConnector(askPass, binariesDirectory)
  }
}
