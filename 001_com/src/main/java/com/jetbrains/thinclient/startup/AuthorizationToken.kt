package com.jetbrains.thinclient.startup

/** A token sent as `Authorization: <tokenType> <token>`. */
open class AuthorizationToken(val token: String, val tokenType: String) : AuthorizationEntry()
