package com.jetbrains.thinclient.startup

/** Makes a client window's title from the session's project names, whether it is remote and whether it is connected. */
internal class TitleFormatter {
  fun format(remote: Boolean, primaryName: String?, secondaryName: String?, connected: Boolean): String {
    val names = listOfNotNull(primaryName, secondaryName).joinToString(" / ")
    val place = if (remote) "remote" else "local"
    return if (connected) "$names ($place)" else "$names ($place, connecting)"
  }

  companion object {
    val instance: TitleFormatter = TitleFormatter()

    fun format(formatter: TitleFormatter, remote: Boolean, primaryName: String?, secondaryName: String?, connected: Boolean): String =
      formatter.format(remote, primaryName, secondaryName, connected)
  }
}
