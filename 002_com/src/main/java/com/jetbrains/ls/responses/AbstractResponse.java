package com.jetbrains.ls.responses;

/**
 * Common part of every licence-server response: the outcome code, a message for the user (mostly
 * set when the code is not OK) and the salt echoed from the request, which lets the caller match a
 * response to the request it sent.
 */
public abstract class AbstractResponse {
  private ResponseCode responseCode;
  private String message;
  private long salt;

  protected AbstractResponse() {
  }

  protected AbstractResponse(ResponseCode responseCode, String message, long salt) {
    this.responseCode = responseCode;
    this.message = message;
    this.salt = salt;
  }

  public ResponseCode getResponseCode() {
    return responseCode;
  }

  public void setResponseCode(ResponseCode responseCode) {
    this.responseCode = responseCode;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public long getSalt() {
    return salt;
  }

  public void setSalt(long salt) {
    this.salt = salt;
  }

  /**
   * Text of one property as shown by toString; subclasses hide or shorten values here.
   */
  public String getPropertyValueString(String propertyName, Object propertyValue) {
    return PropertyText.valueText(propertyValue);
  }

  @Override
  public String toString() {
    return PropertyText.describe(this, this::getPropertyValueString);
  }
}
