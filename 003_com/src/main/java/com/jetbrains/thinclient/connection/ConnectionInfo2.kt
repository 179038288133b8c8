package com.jetbrains.thinclient.connection

/** The connector's name for the settings a transport is opened with: the same [ConnectionInfo]. */
typealias ConnectionInfo2 = ConnectionInfo
