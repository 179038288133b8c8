/*
 * A timestamp model is identified by an AWT component held through a reference, so equality and
 * hashing follow whatever component the reference currently yields.
 */
package com.jetbrains.thinclient.actions.timestamps

import com.jetbrains.rd.ide.model.TransientTimestampModel
import java.awt.Component
import java.lang.ref.Reference

class ContextComponentTimestampModel(private val componentRef: Reference<Component>): TransientTimestampModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContextComponentTimestampModel
        // Two models whose references have both been cleared get null from each reference, so they
        // compare equal.
        return componentRef.get() == other.componentRef.get()
    }

    override fun hashCode(): Int {
        val component = componentRef.get()
        // While the component is reachable, its hash is added to 31 times the base hash; once the
        // reference is cleared, the base hash is used alone.
        return if (component != null) 31 * super.hashCode() + component.hashCode() else super.hashCode()
    }
}
