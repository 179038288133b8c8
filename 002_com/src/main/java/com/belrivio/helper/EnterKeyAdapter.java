/*
 * Forwards Enter presses from a component to the login panel's submit call, passing a fixed key
 * value, and lets any ReceiveTimeout raised by submit propagate as the same exception object.
 */
package com.belrivio.helper;

import com.S.S.U.udp.ReceiveTimeout;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyAdapter extends KeyAdapter {
    final LoginPanel loginPanel;

    EnterKeyAdapter(LoginPanel loginPanel) {
        this.loginPanel = loginPanel;
    }

    @Override
    public void keyPressed(KeyEvent keyEvent) {
        // The value is computed on every key press, including presses that are not Enter, but only
        // reaches submit for Enter.
        long l = 0x6ca10c2ffa25L ^ 0x2b4be4802dfdL;
        try {
            // key code 10 is Enter
            if (keyEvent.getKeyCode() == 10) {
                this.loginPanel.submit(l);
            }
        }
        catch (ReceiveTimeout receiveTimeout) {
            throw EnterKeyAdapter.rethrow(receiveTimeout);
        }
    }

    /**
     * Returns its argument unchanged so the call site can write throw rethrow(...) and the
     * compiler sees that branch end.
     */
    private static ReceiveTimeout rethrow(ReceiveTimeout receiveTimeout) {
        return receiveTimeout;
    }
}
