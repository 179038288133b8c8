// Stand-in for the host platform's coroutine helper (older package): a child scope of a scope.
@file:JvmName("ChildScopesKt")
package com.intellij.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

fun CoroutineScope.childScope(supervisor: Boolean = true): CoroutineScope {
  val parent = coroutineContext[Job]
  return CoroutineScope(coroutineContext + if (supervisor) SupervisorJob(parent) else Job(parent))
}
