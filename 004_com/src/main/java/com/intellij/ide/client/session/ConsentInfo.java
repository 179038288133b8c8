package com.intellij.ide.client.session;

/** What the account says about the user's consents. */
public class ConsentInfo {
}
