@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jetbrains.thinclient.startup

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/*
 * Continuation of a StringTable suspend function; the sign bit of the label
 * marks a resumed call.
 */
internal class StateMachineContinuation(
    private val owner: StringTable,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var savedObject: Any? = null

    var savedArgument: Any? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return StringTable.runSuspend(owner, null, null, this)
    }

}
