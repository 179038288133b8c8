/*
 * Passes the token unchanged to AuthorizationState and adds no members.
 */
package com.jetbrains.thinclient.startup

class ConnectionTokenSession(token: String) : AuthorizationState(token)
