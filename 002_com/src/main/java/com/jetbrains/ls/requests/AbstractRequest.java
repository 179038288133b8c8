package com.jetbrains.ls.requests;

import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.PropertyText;

/**
 * Common part of every licence-server request: the action it names, the HTTP method (GET unless a
 * request carries a large body) and a salt the server echoes in its response of type R.
 */
public abstract class AbstractRequest<R extends AbstractResponse> {
  private long salt;

  protected AbstractRequest() {
  }

  protected AbstractRequest(long salt) {
    this.salt = salt;
  }

  public abstract String getActionName();

  public RequestMethod getRequestMethod() {
    return RequestMethod.GET;
  }

  public long getSalt() {
    return salt;
  }

  public void setSalt(long salt) {
    this.salt = salt;
  }

  /**
   * Text of one property as it is sent and shown; subclasses adjust single values here.
   */
  public String getPropertyValueString(String name, Object value) {
    return PropertyText.valueText(value);
  }

  @Override
  public String toString() {
    return PropertyText.describe(this, this::getPropertyValueString);
  }
}
