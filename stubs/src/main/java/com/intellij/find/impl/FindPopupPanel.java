// Stand-in for the host platform's class: the find-in-files popup.
package com.intellij.find.impl;

public class FindPopupPanel {
}
