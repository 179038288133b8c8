package com.intellij.ide.auth;

/** One licensed session listed in a confirmation dialog. */
interface ConfirmationItem {
}
