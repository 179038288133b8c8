package com.intellij.ide.remote.session;

/** Shows the licence pages of remote sessions and opens their links in the browser. */
public interface SessionProvider {
  void dispatch(long key, short suffix);

  void init(long key);

  void refresh(long key);

  void openBrowser(long key);

  void openUrl(long key, short suffix);
}
