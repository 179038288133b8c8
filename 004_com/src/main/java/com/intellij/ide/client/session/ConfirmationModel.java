package com.intellij.ide.client.session;

/** The model behind a confirmation banner: its state, its text and its actions. */
public class ConfirmationModel {
}
