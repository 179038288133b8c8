// Stand-in for the host platform's interface: a coroutine scope that reports progress.
package com.intellij.openapi.rd.util

import kotlinx.coroutines.CoroutineScope

interface ProgressCoroutineScope : CoroutineScope
