package com.jetbrains.ls.requests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import org.junit.jupiter.api.Test;

class RequestsTest {
  @Test
  void trialRequestJoinsAndSplitsItsOptions() {
    ObtainTrialRequest request = new ObtainTrialRequest(1L, "P", "u", "m", "uuid", "host", "user", "IDE", null, 2024, 0L,
                                                         List.of(ObtainTrialRequest.TIPS_OPTION, ObtainTrialRequest.PRODUCT_NEWS_OPTION), null);
    assertEquals("ide.tips,ide.news", request.getCheckedOptions());

    request.setCheckedOptions(null);
    assertEquals("", request.getCheckedOption());
  }

  @Test
  void licenceKeyTravelsOnOneLine() {
    ValidateKeyRequest request = new ValidateKeyRequest(3L, "P", "m", "uuid", "host", "user", "IDE", "ab\ncd", "h", null, 1, 0L);
    assertEquals("ab_cd", request.getPropertyValueString("licenseKey", request.getLicenseKey()));
    assertEquals("h", request.getPropertyValueString("licenseHash", "h"));
    String text = request.toString();
    assertTrue(text.contains("licenseKey=ab_cd"), text);
    assertFalse(text.contains("ab\ncd"), text);
  }

  @Test
  void projectDetailsCompareByContent() {
    VcsInfo unnamed = new VcsInfo();
    unnamed.setUsageW(2);
    assertEquals(new VcsInfo("", 2, 0), unnamed, "a missing repository address counts as empty");
    assertEquals(new VcsInfo("", 2, 0).hashCode(), unnamed.hashCode());
    assertFalse(new VcsInfo("git@a", 1, 1).equals(new VcsInfo("git@a", 1, 2)));

    assertEquals(new ProjectStructureInfo("p", List.of("a", "b")), new ProjectStructureInfo("p", List.of("a", "b")));
    assertFalse(new ProjectStructureInfo("p", List.of("a", "b")).equals(new ProjectStructureInfo("p", List.of("b", "a"))),
                "module order matters");
    assertEquals(new ProjectStructureInfo().hashCode(), new ProjectStructureInfo().hashCode(), "an empty project detail hashes");
  }
}
