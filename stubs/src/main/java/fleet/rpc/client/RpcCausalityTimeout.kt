// Stand-in for the host RPC library's exception: a call's causal predecessors did not arrive in time.
package fleet.rpc.client

class RpcCausalityTimeout(message: String, cause: Throwable?) : RuntimeException(message, cause)
