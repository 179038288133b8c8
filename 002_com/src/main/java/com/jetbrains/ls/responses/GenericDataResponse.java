/*
 * Carries two string payloads, crl and bl, on top of the base response. Each payload is built from
 * a version number and a byte array: the int version is written ahead of the raw bytes, the whole
 * buffer is passed to MimeBase64.encodeMime, and the result is read back as a UTF-8 string. The
 * constructor and the two static set…AndVersion helpers go through this encoding, while the plain
 * setters store a string exactly as given.
 */
package com.jetbrains.ls.responses;

import com.jetbrains.codec.MethodMarker;
import com.jetbrains.codec.MimeBase64;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class GenericDataResponse extends AbstractResponse {
  private String crl;

  private String bl;

  public GenericDataResponse() {
  }

  public GenericDataResponse(ResponseCode responseCode, String message, long salt, int crlVersion, byte[] crl, int blVersion, byte[] bl)
    throws IOException {
    super(responseCode, message, salt);
    this.crl = serializeData(crlVersion, crl);
    this.bl = serializeData(blVersion, bl);
  }

  /**
   * Null or zero-length data gives null rather than an encoding of the version alone, so an absent
   * payload stays absent.
   */
  private static String serializeData(int version, byte[] crl) throws IOException {
    return crl != null && crl.length != 0 ? serialize(version, crl) : null;
  }

  private static String serialize(int version, byte[] crl) throws IOException {
    ByteArrayOutputStream crlBuffer = new ByteArrayOutputStream();
    DataOutput crlOutput = new DataOutputStream(crlBuffer);
    // DataOutput writes the int big-endian, so version 3 becomes the bytes 00 00 00 03 in front of
    // the payload.
    crlOutput.writeInt(version);
    crlOutput.write(crl);
    return new String(MimeBase64.encodeMime(crlBuffer.toByteArray()), StandardCharsets.UTF_8);
  }


  @MethodMarker
  public String getCrl() {
    return crl;
  }

  /**
   * Do not use this setter for setting CRL, use {@link #setCrlAndVersion(GenericDataResponse, int, byte[])} instead.
   */
  public void setCrl(String crl) {
    this.crl = crl;
  }

  public static void setCrlAndVersion(GenericDataResponse response, int crlVersion, byte[] crlBytes) throws IOException {
    response.setCrl(serializeData(crlVersion, crlBytes));
  }

  @MethodMarker
  public String getBl() {
    return bl;
  }


  /**
   * Do not use this setter for setting BL, use {@link #setBlAndVersion(GenericDataResponse, int, byte[])} instead.
   */
  public void setBl(String bl) {
    this.bl = bl;
  }

  public static void setBlAndVersion(GenericDataResponse response, int version, byte[] blList) throws IOException {
    response.setBl(serializeData(version, blList));
  }
}
