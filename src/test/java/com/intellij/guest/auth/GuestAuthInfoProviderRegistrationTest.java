package com.intellij.guest.auth;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.ui.JBAccountInfoService;
import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class GuestAuthInfoProviderRegistrationTest {
  @Test
  void descriptorRegistersTheProviderAsTheAccountService() throws Exception {
    Element registration = null;
    try (InputStream in = getClass().getClassLoader().getResourceAsStream("META-INF/plugin.xml")) {
      assertNotNull(in);
      NodeList services = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
        .getElementsByTagName("applicationService");
      for (int i = 0; i < services.getLength(); i++) {
        Element service = (Element) services.item(i);
        if (GuestAuthInfoProvider.class.getName().equals(service.getAttribute("serviceImplementation"))) {
          registration = service;
        }
      }
    }
    assertNotNull(registration);
    Class<?> serviceInterface = Class.forName(registration.getAttribute("serviceInterface"), false, getClass().getClassLoader());
    Class<?> implementation = Class.forName(registration.getAttribute("serviceImplementation"), false, getClass().getClassLoader());
    assertTrue(serviceInterface == JBAccountInfoService.class && serviceInterface.isAssignableFrom(implementation));
  }
}
