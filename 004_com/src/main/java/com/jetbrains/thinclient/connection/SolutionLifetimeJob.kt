/*
 * Runs the work for one solution entry as a coroutine tied to a lifetime. invoke builds a fresh
 * job through create and then runs invokeSuspend. That call returns at once when
 * ExecutionGuard.state() is zero, and otherwise starts a lifetimed scope that runs
 * SolutionLifetimeBlock. If the scope suspends, label 1 records this, so the later resume only
 * rethrows a failure or returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.thinclient.connection

import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.threading.coroutines.lifetimedCoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class SolutionLifetimeJob(
  private val lifetime: Lifetime,
  private val owner: SolutionHolder,
  private val entry: Map.Entry<Int, Solution>,
  completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion),
    kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<kotlin.Unit>, Any?> {
  private var label: Int = 0

  public override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    // The guard is read on every resume. The zero check comes before the label dispatch, so a job
    // resumed at label 1 also returns Unit without rethrowing its result.
    val flag = ExecutionGuard.state()
    val intrinsics = COROUTINE_SUSPENDED
    // A zero guard state finishes without running the body
    if (flag == 0) {
      return kotlin.Unit
    }
    when (label) {
      0 -> {
        `$result`.exceptionOrNull()?.let { throw it }
        if (flag == 0) {
          return kotlin.Unit
        }
        // The label is set before the scope starts, so a suspension resumes this object in the
        // label 1 branch.
        label = 1

        val x = suspend { lifetimedCoroutineScope(lifetime, SolutionLifetimeBlock(owner, entry, null)) }.startCoroutineUninterceptedOrReturn(this)

        // If the scope finished without suspending, control falls through to the final return of
        // Unit.
        if (x == intrinsics) {
          return intrinsics
        }
      }

      1 -> {
        `$result`.exceptionOrNull()?.let { throw it }
      }

      else -> {
        throw IllegalStateException("")
      }
    }

    return kotlin.Unit
  }

  override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
    val coroutine = SolutionLifetimeJob(lifetime, owner, entry, completion as kotlin.coroutines.Continuation<Any?>)
    return coroutine as kotlin.coroutines.Continuation<kotlin.Unit>
  }

  override fun invoke(p1: kotlinx.coroutines.CoroutineScope, p2: kotlin.coroutines.Continuation<kotlin.Unit>): Any? {
    return (create(p1, p2) as SolutionLifetimeJob).invokeSuspend(Result.success(kotlin.Unit))
  }
}
