/*
 * Application lifecycle listener that runs a given action when the application is about to close.
 */
package com.belrivio.helper;

import com.intellij.ide.AppLifecycleListener;

class CloseActionListener implements AppLifecycleListener {
    final Runnable action;

    CloseActionListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void appWillBeClosed(boolean isRestart) {
        // Runs both on restart and on plain exit, since isRestart is ignored.
        action.run();
    }
}
