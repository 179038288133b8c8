package com.S.v.S.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

class TicketTest {
  private static Ticket ticket(String customer, int type, String expiry, String productCode) {
    return new Ticket(customer, 1L, "KEY", "Product", type, expiry, productCode, "sig");
  }

  @Test
  void aKeyBecomesAnAnonymousTicket() {
    Ticket ticket = Ticket.fromKey("  ABC-123 \n");
    assertEquals("ABC-123", ticket.getLicenseKey());
    assertFalse(ticket.hasKey());
    assertFalse(ticket.isExpired(), "a ticket without a customer never expires");
    assertNull(Ticket.fromKey(" "));
    assertNull(Ticket.fromKey(null));
  }

  @Test
  void expiryIsJudgedWithAGracePeriod() {
    long now = System.currentTimeMillis();
    assertFalse(ticket("ACME", 1, Long.toString(now - TimeUnit.HOURS.toMillis(10)), "P").isExpired());
    assertTrue(ticket("ACME", 1, Long.toString(now - TimeUnit.HOURS.toMillis(61)), "P").isExpired());
    assertTrue(ticket("ACME", 1, "not a date", "P").isExpired(), "an unreadable expiry counts as expired");

    assertEquals(now + TimeUnit.HOURS.toMillis(60), ticket("ACME", 1, Long.toString(now), "P").getExpiry().getTime());
    assertNull(ticket("ACME", 1, null, "P").getExpiry());
    assertEquals(1893456000000L + TimeUnit.HOURS.toMillis(60), ticket("ACME", 1, "2030-01-01", "P").getExpiry().getTime());
  }

  @Test
  void editionComesFromTheTypeOrTheProductCodeLetter() {
    assertTrue(ticket("ACME", 1, null, "X").isPerpetual());
    assertTrue(ticket("ACME", 0, null, " e1 ").isPerpetual());
    assertTrue(ticket("ACME", 0, null, "F").isStandard());
    assertTrue(ticket("ACME", 3, null, null).isTeam());
    assertTrue(ticket("ACME", 0, null, "o").isTeam());
    assertTrue(ticket("ACME", 4, null, "").isProfessional());
    assertTrue(ticket("ACME", 5, null, "P").isEducation());
    Ticket plain = ticket("ACME", 0, null, "Z");
    assertFalse(plain.isPerpetual() || plain.isStandard() || plain.isTeam() || plain.isProfessional() || plain.isEducation());
  }
}
