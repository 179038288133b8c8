/*
 * Reports whether this process is the controller (when ClientConfig reports owner) or a guest.
 */
package com.intellij.platform.frontend.split

import com.jetbrains.thinclient.connection.ClientConfig

object FrontendProcessInfo {
  /**
   * Every process is exactly one of the two roles, never both.
   */
  fun isGuest(): Boolean = !isController()
  fun isController(): Boolean = ClientConfig.isOwner()
}
