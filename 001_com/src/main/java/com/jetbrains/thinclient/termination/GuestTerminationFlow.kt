package com.jetbrains.thinclient.termination

/** The guest's own disconnect signal turned into termination handlers: the flow [HandlerFlow] already is. */
internal typealias GuestTerminationFlow = HandlerFlow
