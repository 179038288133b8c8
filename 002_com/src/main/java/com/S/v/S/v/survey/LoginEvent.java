package com.S.v.S.v.survey;

import java.awt.event.ActionEvent;

/** A button press on the login page (primary, secondary, cancel or submit). */
public class LoginEvent extends ActionEvent {
    public LoginEvent(Object source, String command) {
        super(source, ACTION_PERFORMED, command);
    }
}
