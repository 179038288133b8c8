package com.jetbrains.thinclient.sshAgentProxy

/** How long the user's approval of SSH agent access lasts: for this request only, or for the session. */
enum class ProvideAccessType {
  AllowForThisRequest,
  AllowForSession,
}
