package com.intellij.ide.consent.dialogs;

/** A request to the user to give consents. */
public class ConsentRequest {
}
