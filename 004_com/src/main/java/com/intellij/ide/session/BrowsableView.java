package com.intellij.ide.session;

/** A licence source that can be browsed (listed) on the account's site. */
public interface BrowsableView {
}
