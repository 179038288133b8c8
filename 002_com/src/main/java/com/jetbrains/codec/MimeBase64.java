package com.jetbrains.codec;

import java.util.Base64;

/** MIME Base64 (lines of 76 chars joined by CRLF), as licence-server payloads carry binary data. */
public final class MimeBase64 {
  private MimeBase64() {
  }

  public static byte[] encodeMime(byte[] data) {
    return Base64.getMimeEncoder().encode(data);
  }

  /** Decodes MIME Base64, skipping line breaks and other characters outside the alphabet. */
  public static byte[] decodeMime(byte[] text) {
    return Base64.getMimeDecoder().decode(text);
  }
}
