package com.jetbrains.thinclient.connection

/** Whether a watched session has ended. */
enum class EmissionState { NOT_TERMINATED, TERMINATED }
