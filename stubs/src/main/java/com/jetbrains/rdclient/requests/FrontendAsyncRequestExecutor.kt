// Stand-in for the host client framework's class: queues a session's requests to the host in order.
package com.jetbrains.rdclient.requests

import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.RdRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FrontendAsyncRequestExecutor private constructor() {
  private val sent = CopyOnWriteArrayList<RdRequest>()

  /** Creates the request's model and queues it for the host. */
  fun submitRequest(request: FrontendSimpleRequest) {
    sent.add(request.createModel())
  }

  /** The models queued so far, oldest first. */
  val submittedModels: List<RdRequest> get() = sent.toList()

  /** The number of the last request queued (counting from 0), or -1 when none was. */
  val lastQueuedRequest: Long get() = sent.size.toLong() - 1

  companion object {
    private val executors = ConcurrentHashMap<ClientAppSession, FrontendAsyncRequestExecutor>()

    @JvmStatic
    fun getInstance(session: ClientAppSession): FrontendAsyncRequestExecutor =
      executors.computeIfAbsent(session) { FrontendAsyncRequestExecutor() }
  }
}
