package com.intellij.ide.consent;

/**
 * The login session as the consent panel follows it.
 */
interface RemoteSessionPeer extends RemoteSessionBase {
}
