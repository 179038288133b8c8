package com.intellij.ide.codewithme.ui;

import com.intellij.ide.codewithme.CodeWithMeException;

/**
 * The session offers nothing the licence dialog can connect to.
 */
final class RemoteConnectException extends CodeWithMeException {
  RemoteConnectException(String message, long key) {
    super(message);
  }
}
