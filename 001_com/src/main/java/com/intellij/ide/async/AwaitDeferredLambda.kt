/*
 * Defines a suspend lambda that awaits a stored Deferred and returns the awaited value. It uses a
 * two-state label machine: at 0 it moves the label to 1 and starts await with itself as the
 * continuation, and at 1 it returns the resumed result. invoke passes the scope, the continuation
 * and a key split into two 32-bit halves to a method looked up by number. invokeReflectively
 * rebuilds the key, calls create to get a fresh instance bound to the completion, and resumes that
 * instance with Unit. When FlowFlags.isSet() is true, invokeSuspend returns the lambda itself
 * without reading or changing the label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.intellij.ide.async

import com.jetbrains.codeWithMe.model.CodeWithMeReflection
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Has arity 2, matching a (CoroutineScope, Continuation) call shape, and holds one Deferred that
 * each instance made by create shares.
 */
@Suppress("IncorrectCancellationExceptionHandling")
private class AwaitDeferredLambda(
    private val deferred: Deferred<*>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    // State machine label; read and written through reflection
    @JvmField
    var label: Int = 0

    /**
     * Returns COROUTINE_SUSPENDED while the await is pending, otherwise the awaited value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val key = 121257872861125L
        val bypass = FlowFlags.isSet()
        val suspended = COROUTINE_SUSPENDED
        val outcome: Any?
        if (bypass) {
            outcome = this
        } else {
            when (CodeWithMeReflection.field(2718821424195441844L, key).getInt(this)) {
                0 -> {
                    // On the first run this rethrows any failure the lambda was started with,
                    // before any await begins.
                    result.getOrThrow()
                    val awaited = CodeWithMeReflection.field(2719002855347324196L, key).get(this) as Deferred<*>
                    // The label must be 1 before await starts, so that a later resumption of this
                    // continuation enters branch 1 instead of awaiting again.
                    CodeWithMeReflection.field(2718821424195441844L, key).setInt(this, 1)
                    // Calls await with this lambda as its continuation
                    val await: suspend Deferred<*>.() -> Any? = Deferred<*>::await
                    // Returns COROUTINE_SUSPENDED if the Deferred is not complete; if it is
                    // already complete, it returns the value at once.
                    outcome = await.startCoroutineUninterceptedOrReturn(awaited, this)
                }
                1 -> {
                    // On resumption the result holds the Deferred's value, or its exception, which
                    // getOrThrow rethrows.
                    return result.getOrThrow()
                }
                else -> throw IllegalStateException(errorMessage)
            }
        }
        if (bypass) {
            return outcome
        }
        if (outcome !== suspended) {
            return outcome
        }
        return suspended
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AwaitDeferredLambda(
            CodeWithMeReflection.field(-7419760977373906536L, 15717523168121L).get(this) as Deferred<*>,
            completion as Continuation<Any?>,
        ) as Continuation<Unit>
    }

    fun invokeReflectively(scope: CoroutineScope, completion: Continuation<*>?, keyHigh: Int, keyLow: Long): Any? {
        // Keeps only the low 32 bits of keyLow under keyHigh; for example keyHigh 1 and keyLow
        // 0x100000005 give 0x100000005.
        val key = (keyHigh.toLong() shl 32) or (keyLow shl 32 ushr 32)
        val createArgs = CodeWithMeReflection.argsOf(scope, completion)
        val create: Method = CodeWithMeReflection.method(-3374129494161555976L, key)
        val created = try {
            create.invoke(this, *createArgs)
        } catch (e: InvocationTargetException) {
            // Unwraps the reflective wrapper so that callers see the original exception.
            throw e.targetException
        } as AwaitDeferredLambda
        val resumeArgs = CodeWithMeReflection.argsOf(Unit)
        val resume: Method = CodeWithMeReflection.method(-3373942669956702983L, key)
        try {
            return resume.invoke(created, *resumeArgs)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        val key = 97412342651534L
        val mixed = key xor 0x3499e76f49dcL
        // The two halves are cut the same way invokeReflectively joins them, so the rebuilt key
        // equals mixed.
        val args = CodeWithMeReflection.argsOf(p1, p2, (mixed ushr 32).toInt(), mixed shl 32 ushr 32)
        val method: Method = CodeWithMeReflection.method(-7426108509245208534L, key)
        try {
            return method.invoke(this, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    companion object {
        private val errorMessage = "".toCharArray().decodeString(57)
    }
}

private fun CharArray.decodeString(key: Int): String {
    val mask = intArrayOf(23, 45, 28, 31, 119, 67, 15)
    var index = 0
    // Inputs of at most one char are decoded before the length check
    var checked = size > 1
    while (!checked || index < size) {
        // Each char is XORed in place with key XOR mask[index % 7]; with key 57 at index 8 that is
        // 57 XOR 45 = 20.
        this[index] = (this[index].code xor (key xor mask[index % 7])).toChar()
        index++
        checked = true
    }
    return String(this).intern()
}
