package com.belrivio.helper;

import com.app.task.EventBus;
import com.app.task.LoginState;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/** Tells whom the user is logged in as (empty while logged out). */
public class LoginHintPanel extends JPanel {
    private final JLabel label = new JLabel();

    public LoginHintPanel(EventBus controller, long key) {
        super(new FlowLayout(FlowLayout.LEADING, 0, 0));
        add(label);
        update(controller);
        controller.addListener(key, state -> update(controller));
    }

    private void update(EventBus controller) {
        String name = controller.getIdentity().getDisplayName();
        label.setText(controller.getState() == LoginState.LOGGED_IN && name != null ? name : "");
    }
}
