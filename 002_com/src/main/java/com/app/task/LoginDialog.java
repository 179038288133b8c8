package com.app.task;

import com.intellij.openapi.ui.DialogWrapper;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The login dialog: shows the state of the login controller and closes itself once the user is
 * logged in.
 */
class LoginDialog extends DialogWrapper {
    private final EventBus eventBus;
    private final LoginContext loginContext;
    private final String productVersion;
    private final JLabel stateLabel = new JLabel();

    LoginDialog(EventBus eventBus, LoginContext loginContext, long key, char keyLow, String productVersion) {
        super(true);
        this.eventBus = eventBus;
        this.loginContext = loginContext;
        this.productVersion = productVersion;
        eventBus.addListener(key, this::onState);
        onState(eventBus.getState());
        init();
    }

    LoginContext getLoginContext() {
        return loginContext;
    }

    private void onState(LoginState state) {
        stateLabel.setText(productVersion + ": " + state);
        if (state == LoginState.LOGGED_IN && getWindow() != null && getWindow().isShowing()) {
            close(OK_EXIT_CODE);
        }
    }

    @Override
    protected JComponent createCenterPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(stateLabel, BorderLayout.CENTER);
        return panel;
    }
}
