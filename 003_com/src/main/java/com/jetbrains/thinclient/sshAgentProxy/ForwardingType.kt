package com.jetbrains.thinclient.sshAgentProxy

/** How the host's SSH agent requests are answered: by the local SSH agent, or with a given key file. */
enum class ForwardingType {
  LocalAgent,
  SpecifiedKey,
}
