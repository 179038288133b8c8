package com.intellij.ide.auth;

/** Drives the settings shown in a confirmation dialog for one place. */
interface Controller {
}
