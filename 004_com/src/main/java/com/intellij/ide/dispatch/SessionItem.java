package com.intellij.ide.dispatch;

/** An item of a shared session as a licensing view lists it. */
public class SessionItem {
}
