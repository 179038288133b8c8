package com.intellij.ide.codewithme.ui;

/**
 * The dialog offering a trial; its start button runs a {@link StartTrialAction}.
 */
class TrialDialog {
}
