/*
 * Defines a suspend lambda that calls a stored Supplier through reflection and returns its result
 * without ever suspending. invoke passes the scope, a key derived by XOR and the continuation to a
 * method looked up by number. invokeReflectively calls create to get a fresh instance tied to the
 * completion and resumes it with Unit. invokeSuspend runs only its label-0 branch; any other label
 * throws. When FlowFlags.isSet() is true, it returns the lambda itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.intellij.ide.async

import com.jetbrains.codeWithMe.model.CodeWithMeReflection
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.function.Supplier
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Has arity 2 and holds a single Supplier that create hands on to each new instance.
 */
@Suppress("IncorrectCancellationExceptionHandling")
private class SupplierInvokeLambda(private val supplier: Supplier<*>, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // State machine label; read through reflection
    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val key = 78302106007558L
        val bypass = FlowFlags.isSet()
        if (bypass) {
            return this
        }
        // Nothing here changes the label, so every call without the flag set runs branch 0.
        when (CodeWithMeReflection.field(-5014185990791380934L, key).getInt(this)) {
            0 -> {
                // Rethrows a failure the lambda was started with, before the supplier is touched.
                result.getOrThrow()
                // Calls the stored supplier through reflection
                val target = CodeWithMeReflection.field(-5013934553894621093L, key).get(this)
                val args = CodeWithMeReflection.emptyArgs()
                // This method is called with no arguments on the stored supplier, and its result
                // is returned as the lambda's value.
                val method: Method = CodeWithMeReflection.method(-5075952231116315140L, key)
                try {
                    return method.invoke(target, *args)
                } catch (e: InvocationTargetException) {
                    throw e.targetException
                }
            }
            else -> throw IllegalStateException(errorMessage)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SupplierInvokeLambda(
            CodeWithMeReflection.field(3066361446080733372L, 85060210600161L).get(this) as Supplier<*>,
            completion as Continuation<Any?>,
        ) as Continuation<Unit>
    }

    /**
     * Unlike the Deferred variant, this one receives the key whole rather than as two halves.
     */
    fun invokeReflectively(scope: CoroutineScope, key: Long, completion: Continuation<*>?): Any? {
        val createArgs = CodeWithMeReflection.argsOf(scope, completion)
        val create: Method = CodeWithMeReflection.method(9035885296733867300L, key)
        val created = try {
            create.invoke(this, *createArgs)
        } catch (e: InvocationTargetException) {
            // Rethrows the cause, so callers never see InvocationTargetException.
            throw e.targetException
        } as SupplierInvokeLambda
        val resumeArgs = CodeWithMeReflection.argsOf(Unit)
        val resume: Method = CodeWithMeReflection.method(9035350409066351851L, key)
        try {
            return resume.invoke(created, *resumeArgs)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val key = 34054540039822L
        // The key passed on is the local key XORed with a constant, while the method itself is
        // looked up with the unmixed key.
        val args = CodeWithMeReflection.argsOf(p1 as CoroutineScope, key xor 0x28eea43e6987L, p2 as Continuation<*>)
        val method: Method = CodeWithMeReflection.method(1505128923549595575L, key)
        try {
            return method.invoke(this, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    companion object {
        /**
         * Built once per class load and used only for the unknown-label error.
         */
        private val errorMessage = "".toCharArray().decodeString(119)
    }
}

private fun CharArray.decodeString(key: Int): String {
    val mask = intArrayOf(31, 44, 44, 50, 56, 118, 41)
    var index = 0
    // Inputs of at most one char are decoded before the length check
    var checked = size > 1
    while (!checked || index < size) {
        // With key 119 at index 3 the char is XORed with 119 XOR 50 = 69.
        this[index] = (this[index].code xor (key xor mask[index % 7])).toChar()
        index++
        checked = true
    }
    return String(this).intern()
}
