/*
 * Swing action that, when fired, downgrades the holder's tier to FREE_USAGE, logs out its session,
 * then runs its completion callback.
 */
package com.S.v.S.v.survey;

import com.belrivio.helper.LicenseType;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class LogoutAction extends AbstractAction {
    final SessionHolder holder;

    LogoutAction(SessionHolder holder, String name) {
        super(name);
        this.holder = holder;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        long cachedRemember = 0x55B442D819AEL ^ 0x1BD434EE3E15L;
        // The tier is set before logout and onComplete, so the callback already sees the free
        // tier.
        holder.tier = LicenseType.FREE_USAGE;
        holder.session.logout(cachedRemember);
        holder.onComplete.run();
    }
}
