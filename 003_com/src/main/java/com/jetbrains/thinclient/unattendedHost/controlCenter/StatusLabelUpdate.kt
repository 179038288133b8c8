package com.jetbrains.thinclient.unattendedHost.controlCenter

/** The state of the connection to an unattended host, as the host label shows it. */
enum class StatusKind { CONNECTED, CONNECTING, DISCONNECTED, FAILED }

/** A new status for the host label: its kind and, for a failure, why. */
data class StatusLabelUpdate(val statusKind: StatusKind, val failureReason: String?)
