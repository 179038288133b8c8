package com.jetbrains.ls.responses;

/**
 * Answer to the request of the same name; the outcome is in the response code and message.
 */
public class ValidateKeyResponse extends AbstractResponse {
  public ValidateKeyResponse() {
  }

  public ValidateKeyResponse(ResponseCode responseCode, String message, long salt) {
    super(responseCode, message, salt);
  }
}
