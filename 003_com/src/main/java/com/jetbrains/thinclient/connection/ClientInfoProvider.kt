package com.jetbrains.thinclient.connection

/** What the client tells the host about itself in the handshake. */
class ClientInfoProvider(private val productCode: String, private val version: String) {
  /** The handshake parameters: the client's code (a neutral one, naming no product), version, OS and Java version. */
  fun handshakeParameters(): Map<String, String> = linkedMapOf(
    "product" to productCode,
    "version" to version,
    "os" to System.getProperty("os.name").replace(' ', '_'),
    "java" to System.getProperty("java.version"),
  )

  companion object {
    @Volatile
    private var current = ClientInfoProvider("thin-client", "1.0")

    @JvmStatic
    fun current(): ClientInfoProvider = current

    @JvmStatic
    fun setCurrent(provider: ClientInfoProvider) {
      current = provider
    }
  }
}
