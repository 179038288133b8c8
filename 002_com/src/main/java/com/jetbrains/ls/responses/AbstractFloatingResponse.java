package com.jetbrains.ls.responses;

/**
 * Base of the responses about floating (server-held) licence tickets: obtain, prolong, release.
 */
public abstract class AbstractFloatingResponse extends AbstractResponse {
  protected AbstractFloatingResponse() {
  }

  protected AbstractFloatingResponse(ResponseCode responseCode, String message, long salt) {
    super(responseCode, message, salt);
  }
}
