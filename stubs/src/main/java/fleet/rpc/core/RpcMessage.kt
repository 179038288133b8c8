// Stand-in for the host RPC library's messages: a call request and its result, each with a metadata map.
package fleet.rpc.core

import kotlinx.serialization.json.JsonElement

sealed class RpcMessage {
  data class CallRequest(
    val requestId: String,
    val service: String,
    val method: String,
    val args: JsonElement?,
    val meta: Map<String, JsonElement> = emptyMap(),
  ) : RpcMessage()

  data class CallResult(
    val requestId: String,
    val result: JsonElement?,
    val meta: Map<String, JsonElement> = emptyMap(),
  ) : RpcMessage()
}
