// Stand-in for the host platform's coroutine helper: a child scope of a scope (supervised or not).
@file:JvmName("ChildScopeKt")
package com.intellij.platform.util.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

fun CoroutineScope.childScope(name: String = "child", supervisor: Boolean = true): CoroutineScope {
  val parent = coroutineContext[Job]
  return CoroutineScope(coroutineContext + if (supervisor) SupervisorJob(parent) else Job(parent))
}
