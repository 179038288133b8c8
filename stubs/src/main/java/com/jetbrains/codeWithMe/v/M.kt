// Stand-in for the host platform's protocol model (obfuscated): the features a session host enables.
package com.jetbrains.codeWithMe.v

enum class M {
  DirectTcp,
  Peer2PeerQuic,
  WsRelay,
  TurnRelayQuic,
  UserNames,
}
