package com.jetbrains.ls.responses;

/**
 * Answer to the request of the same name; the outcome is in the response code and message.
 */
public class ValidateLicenseResponse extends AbstractResponse {
  public ValidateLicenseResponse() {
  }

  public ValidateLicenseResponse(ResponseCode responseCode, String message, long salt) {
    super(responseCode, message, salt);
  }
}
