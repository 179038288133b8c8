package com.intellij.ide.session.events;

/** An event of a licensing session (an item added, changed or removed). */
public class SessionEvent {
}
