// Stand-in for the host platform's interface: an extension that opens URIs it recognises.
package com.jetbrains.rd.platform.codeWithMe.uri

import java.net.URI

interface UriHandler {
  fun canHandle(uri: URI): Boolean
  fun handle(uri: URI)
}
