/*
 * Suspend function object that cancels the captured Job when invoked, without waiting for the job
 * to finish.
 */
package com.jetbrains.thinclient.fileEditors

import kotlinx.coroutines.Job

internal class ThinClientTabIconHolderClosure1x1x2(private val loadingSpinnerWaiting: Job) : suspend () -> Unit {
  override suspend fun invoke() {
    loadingSpinnerWaiting.cancel()
  }
}
