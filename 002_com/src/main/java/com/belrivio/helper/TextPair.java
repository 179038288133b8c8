package com.belrivio.helper;

import com.S.v.S.cache.NotificationAction;
import com.intellij.openapi.actionSystem.ActionManager;
import com.intellij.openapi.actionSystem.AnAction;

/** A notice button: its label and the id of the action it runs. */
class TextPair implements NotificationAction {
    private final String name;
    private final String commandId;

    TextPair(String name, String commandId) {
        this.name = name;
        this.commandId = commandId;
    }

    String getName() {
        return name;
    }

    String getCommandId() {
        return commandId;
    }

    @Override
    public com.intellij.notification.NotificationAction toAction() {
        return new com.intellij.notification.NotificationAction(name) {
            @Override
            public void actionPerformed(com.intellij.openapi.actionSystem.AnActionEvent e, com.intellij.notification.Notification notification) {
                AnAction action = ActionManager.getInstance().getAction(commandId);
                if (action != null) {
                    action.actionPerformed(e);
                }
                notification.expire();
            }
        };
    }
}
