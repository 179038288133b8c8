package com.intellij.ide.client.session;

/** An IDE session the user picked in the session dialog. */
public class IdeSession {
}
