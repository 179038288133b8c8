/*
 * A suspend callback that copies each reported thin-client connection state into a boolean
 * property.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.diagnostics.ThinClientConnectionState

internal class PopupCustomValuesInsertCustomValuesFromClientClosure3x1(
    private val connected: Property<Boolean>
) : suspend (ThinClientConnectionState) -> Unit {
    override suspend operator fun invoke(state: ThinClientConnectionState) {
        // Any state other than Connected writes false, so the property stays true only while
        // connected.
        connected.set(state is ThinClientConnectionState.Connected)
    }
}
