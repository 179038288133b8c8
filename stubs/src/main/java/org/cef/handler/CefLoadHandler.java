// Stand-in for the browser runtime's interface: its load error codes.
package org.cef.handler;

public interface CefLoadHandler {
  enum ErrorCode {
    ERR_NONE(0), ERR_FAILED(-2), ERR_ABORTED(-3), ERR_FILE_NOT_FOUND(-6), ERR_TIMED_OUT(-7), ERR_CONNECTION_REFUSED(-102);

    private final int code;

    ErrorCode(int code) {
      this.code = code;
    }

    public int getCode() {
      return code;
    }

    /** The error with [code]; unknown codes are ERR_FAILED. */
    public static ErrorCode findByCode(int code) {
      for (ErrorCode e : values()) if (e.code == code) return e;
      return ERR_FAILED;
    }
  }
}
