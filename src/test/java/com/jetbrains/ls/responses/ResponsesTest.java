package com.jetbrains.ls.responses;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class ResponsesTest {
  @Test
  void ticketPropertiesSplitAtTheFirstEqualsSign() {
    ObtainPermanentTicketResponse response =
      new ObtainPermanentTicketResponse("t1", ResponseCode.OK, "a=1\t\tb=x=y\ta=2", null, 5L);
    assertEquals(Map.of("a", "2", "b", "x=y"), response.parseTicketProperties());

    response.setTicketProperties("novalue");
    assertThrows(StringIndexOutOfBoundsException.class, response::parseTicketProperties);
  }

  @Test
  void genericDataIsVersionPrefixedBase64AndEmptyDataIsNull() throws Exception {
    byte[] crl = {9, 8, 7, 6, 5, 4, 3, 2, 1, 0};
    GenericDataResponse response = new GenericDataResponse(ResponseCode.OK, "", 1L, 3, crl, 4, new byte[0]);
    assertNull(response.getBl());

    byte[] raw = Base64.getMimeDecoder().decode(response.getCrl());
    assertEquals(14, raw.length);
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(raw));
    assertEquals(3, in.readInt());
    assertArrayEquals(crl, in.readAllBytes());

    GenericDataResponse.setBlAndVersion(response, 2, null);
    assertNull(response.getBl());
  }

  @Test
  void toStringShowsOnlyWhetherALicenceCameBack() {
    ObtainTrialResponse trial = new ObtainTrialResponse();
    trial.setAsset(new EncodedAsset("SECRET-ASSET"));
    trial.setResponseCode(ResponseCode.OK);
    String text = trial.toString();
    assertTrue(text.contains("asset=License obtained"), text);
    assertFalse(text.contains("SECRET-ASSET"), text);
    assertTrue(text.contains("responseCode=OK"), text);

    ObtainLicenseResponse licences = new ObtainLicenseResponse();
    assertTrue(licences.toString().contains("assets=0 licenses found"));
    licences.setAssets(List.of(new EncodedAsset("a"), new EncodedAsset("b")));
    assertEquals("2 licenses found", licences.getPropertyValueString("assets", null));
  }
}
