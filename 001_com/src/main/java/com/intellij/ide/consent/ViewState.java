package com.intellij.ide.consent;

/**
 * The view model behind the consent panel.
 */
interface ViewState {
}
