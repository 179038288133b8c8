package com.intellij.ide.consent;

/**
 * The login session the consent panel shows the state of.
 */
interface RemoteSessionBase {
}
