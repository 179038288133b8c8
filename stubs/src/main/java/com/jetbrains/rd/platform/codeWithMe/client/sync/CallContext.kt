// Stand-in for the host platform's class: the coroutine context the client's sync calls run in.
package com.jetbrains.rd.platform.codeWithMe.client.sync

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CallContext(val coroutineContext: CoroutineContext = EmptyCoroutineContext)
