package com.jetbrains.ls.responses;

/**
 * Outcome a licence server puts into every response: OK when the action was done, ERROR otherwise
 * (the response's message then tells why).
 */
public enum ResponseCode {
  OK,
  ERROR
}
