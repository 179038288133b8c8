package com.jetbrains.thinclient.startup

/** A token the client was started with (a bearer token). */
open class AuthorizationState(token: String) : AuthorizationToken(token, "Bearer")
