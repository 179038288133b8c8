/*
 * Mouse adapter tied to a LoginPanel2 that overrides no mouse callbacks.
 */
package com.belrivio.helper;

import java.awt.event.MouseAdapter;

class ClickHandler extends MouseAdapter {
    final LoginPanel2 outer;

    ClickHandler(LoginPanel2 outer) {
        super();
        this.outer = outer;
    }
}
