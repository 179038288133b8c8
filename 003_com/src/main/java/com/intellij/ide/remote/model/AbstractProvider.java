package com.intellij.ide.remote.model;

import java.util.Date;

/**
 * Base of the items a licence list shows: each tells its expiry, its label and its view state
 * (read-only, selected, collapsed, hidden) and can be toggled. The key arguments belong to the
 * hidden member lookups of the implementations.
 */
public abstract class AbstractProvider implements ValueProvider {
  public abstract Date getExpiry(long key);

  public abstract boolean isReadOnly(long key);

  public abstract boolean isSelected(long key);

  public abstract boolean isCollapsed(long key);

  public abstract boolean toggle(long keyHigh, short keyLow);

  public abstract boolean isHidden(long key);

  public abstract String getLabel(long keyHigh, short keyLow);
}
