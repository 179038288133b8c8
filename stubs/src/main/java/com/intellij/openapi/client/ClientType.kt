// Stand-in for the host platform's enum: the kind of a client session.
package com.intellij.openapi.client

enum class ClientType { LOCAL, CONTROLLER, GUEST, OWNER }
