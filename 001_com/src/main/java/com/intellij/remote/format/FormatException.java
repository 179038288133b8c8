/*
 * Checked exception with only a no-argument constructor, so it carries no message.
 */
package com.intellij.remote.format;

public class FormatException extends Exception {
  public FormatException() {
  }
}
