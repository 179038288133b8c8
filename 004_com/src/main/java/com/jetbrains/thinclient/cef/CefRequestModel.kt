package com.jetbrains.thinclient.cef

import com.jetbrains.rd.ide.model.RdCefHeader
import com.jetbrains.rd.ide.model.RdCefRequest
import org.cef.network.CefRequest

/** The browser's request as the protocol model sent to the host: URL, method and headers (sorted by name). */
internal fun CefRequest.toModel(): RdCefRequest {
  val headers = HashMap<String, String>()
  getHeaderMap(headers)
  return RdCefRequest(url, method, headers.entries.sortedBy { it.key }.map { RdCefHeader(it.key, it.value) })
}
