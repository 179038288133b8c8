/*
 * A user-data holder subclass that adds no members of its own.
 */
package com.jetbrains.thinclient.connection

import com.intellij.openapi.util.UserDataHolderBase

class ClientDataHolder : UserDataHolderBase()
