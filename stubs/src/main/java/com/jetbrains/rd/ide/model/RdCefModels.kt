// Stand-in for the host protocol models of the browser bridge (browser, frame, request, response, header).
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.impl.RdCall

class RdCefBrowser(val id: Int) {
  val resourceRequest: RdCall<RdCefResourceRequest, RdCefResponse> = RdCall()
}

data class RdCefFrame(val id: String, val url: String)

data class RdCefHeader(val name: String, val value: String)

data class RdCefRequest(val url: String, val method: String, val headers: List<RdCefHeader>)

data class RdCefResourceRequest(val request: RdCefRequest, val frame: RdCefFrame?)

class RdCefResponse(
  val status: Int,
  val errorCode: Int,
  val statusText: String,
  val mimeType: String,
  val headers: List<RdCefHeader>,
  val length: Int,
  val redirectUrl: String?,
) {
  val nextDataChunk: RdCall<Int, ByteArray> = RdCall()

  override fun toString(): String = "RdCefResponse(status=$status, mimeType=$mimeType, length=$length)"
}
