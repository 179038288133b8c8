package com.intellij.ide.z.v;

import com.intellij.ide.remote.proxy.E;
import com.intellij.ide.remote.proxy.vA;

import java.util.List;

/**
 * A notification read from a licence-side message.
 */
final class zB implements vA {
  private final E kind;
  private final String title;
  private final String defaultTitle;
  private final String content;
  private final List actions;

  zB(E kind, String title, String defaultTitle, String content, List actions) {
    this.kind = kind;
    this.title = title;
    this.defaultTitle = defaultTitle;
    this.content = content;
    this.actions = actions;
  }

  E getKind() {
    return kind;
  }

  String getTitle() {
    return title != null ? title : defaultTitle;
  }

  String getContent() {
    return content;
  }

  List getActions() {
    return actions;
  }
}
