/*
 * Converts a long timestamp into a Date.
 */
package com.intellij.remote.api;

import java.util.Date;

public interface DateProvider {
  Date toDate(long timestamp);
}
