package com.jetbrains.thinclient.ui

/** Notification groups the thin client shows balloons in. */
object FrontendNotificationsGroup {
  /** Balloon display ids, as reported to the usage statistics. */
  enum class DisplayId(val value: String) {
    CONNECTION_LOST("thin.client.connection.lost"),
    RECONNECTED("thin.client.reconnected"),
    SESSION_TERMINATED("thin.client.session.terminated"),
    PLUGIN_SYNC("thin.client.plugin.sync"),
    SSH_AGENT_FORWARDING("thin.client.ssh.agent.forwarding"),
  }
}
