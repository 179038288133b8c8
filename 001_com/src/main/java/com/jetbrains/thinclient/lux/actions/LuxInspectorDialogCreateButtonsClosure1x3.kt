/*
 * Predicate over a possibly null component holder: it is true only for a non-null holder that is
 * not a panel holder.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.holders.LuxFrontendPanelHolder

internal object LuxInspectorDialogCreateButtonsClosure1x3: (LuxFrontendComponentHolder?) -> Boolean {

    override fun invoke(holder: LuxFrontendComponentHolder?): Boolean = when {
        holder == null -> false
        else -> holder !is LuxFrontendPanelHolder
    }
}
