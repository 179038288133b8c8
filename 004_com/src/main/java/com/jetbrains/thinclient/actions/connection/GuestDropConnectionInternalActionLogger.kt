/*
 * Declares a file-private logger under GuestDropConnectionInternalAction's class name.
 */
@file:JvmName("GuestDropConnectionInternalActionLoggerKt")

package com.jetbrains.thinclient.actions.connection

import com.intellij.openapi.diagnostic.Logger

private val logger = Logger.getInstance(GuestDropConnectionInternalAction::class.java)
