// Stand-in for the host platform's extension interface: gives the Authorization header for requests to a server.
package com.intellij.codeWithMe

interface CodeWithMeAuthorizationProvider {
  fun getAuthorizationHeader(serverUrl: String): String?
}
