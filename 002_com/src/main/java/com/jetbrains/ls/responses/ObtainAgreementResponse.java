/*
 * Response carrying an HTML document, a consentOptions string and a file name alongside the base
 * response fields. All three are set and read through plain accessors with no conversion.
 */
package com.jetbrains.ls.responses;

import com.jetbrains.codec.MethodMarker;

public class ObtainAgreementResponse extends AbstractResponse {

  private String documentHtml;

  private String consentOptions;

  private String fileName;

  @MethodMarker
  public String getDocumentHtml() {
    return documentHtml;
  }

  public void setDocumentHtml(String documentHtml) {
    this.documentHtml = documentHtml;
  }

  @MethodMarker
  public String getConsentOptions() {
    return consentOptions;
  }

  public void setConsentOptions(String consentOptions) {
    this.consentOptions = consentOptions;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }
}
