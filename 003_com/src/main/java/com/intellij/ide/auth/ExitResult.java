package com.intellij.ide.auth;

/** What the user chose in the {@link ExitDialog}. */
interface ExitResult {
}
