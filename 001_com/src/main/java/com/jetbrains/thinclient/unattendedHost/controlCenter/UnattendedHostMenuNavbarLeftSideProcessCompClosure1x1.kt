/*
 * Given an unattended host session, registers a one-shot handler on its model's session value and
 * hands that handler the navbar and panel components.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.project.Project
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.thinclient.unattendedHost.UnattendedHostSession
import javax.swing.JComponent

internal class UnattendedHostMenuNavbarLeftSideProcessCompClosure1x1(
    private val project: Project,
    private val navbar: JComponent,
    private val panel: JComponent
    ) : (UnattendedHostSession) -> Unit {
    override fun invoke(host: UnattendedHostSession) {
        // adviseOnce drops the handler after its first call, and the project lifetime removes it
        // if that lifetime ends first.
        host.model.session.adviseOnce(
            project.lifetime,
            UnattendedHostMenuNavbarLeftSideProcessCompClosure1x1x1(navbar, panel)
        )
    }
}
