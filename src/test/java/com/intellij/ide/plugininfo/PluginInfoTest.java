package com.intellij.ide.plugininfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;

import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.jupiter.api.Test;

class PluginInfoTest {
  @Test
  void createdInfoAnswersWithItsDataAndTheCommonDefaults() {
    Date released = new Date(1_700_000_000_000L);
    PluginId id = PluginId.getId("org.example.tool");
    PluginInfo info = PluginInfo.create("Tool", id, "1.2", released, 7, true, () -> false);

    assertEquals("Tool", info.getDisplayName(0));
    assertSame(id, info.getPluginId(0));
    assertEquals("1.2", info.getVersion(0));
    assertEquals(released, info.getReleaseDate(0));
    assertEquals(7, info.getPriority(0, (short) 3));
    assertTrue(info.isBundled(0));
    assertNull(info.getDescription(0, (short) 0));
    assertTrue(info.isAllowed(0, (short) 0));
    assertFalse(info.isIncompatible(0));
  }

  @Test
  void disabledStateFollowsTheCallbackAfterCreation() {
    AtomicBoolean disabled = new AtomicBoolean(false);
    PluginInfo info = PluginInfo.create("Tool", PluginId.getId("org.example.tool"), "1", null, 0, false, disabled::get);

    assertFalse(info.isDisabled(0));
    disabled.set(true);
    assertTrue(info.isDisabled(0));
  }

  @Test
  void descriptorInfoReadsTheDescriptorOnEachCall() {
    Map<String, Object> values = new java.util.HashMap<>(Map.of(
      "getName", "Remote Tool", "getPluginId", PluginId.getId("org.example.remote"), "getVersion", "3.0",
      "getReleaseVersion", 31, "isBundled", false));
    IdeaPluginDescriptor descriptor = (IdeaPluginDescriptor) Proxy.newProxyInstance(
      getClass().getClassLoader(), new Class<?>[]{IdeaPluginDescriptor.class}, (proxy, method, args) -> values.get(method.getName()));
    PluginInfo info = PluginInfo.fromDescriptor(descriptor);

    assertEquals("Remote Tool", info.getDisplayName(0));
    assertEquals(31, info.getPriority(0, (short) 0));
    values.put("getVersion", "3.1");
    assertEquals("3.1", info.getVersion(0));
    assertFalse(info.isBundled(0));
    assertFalse(info.isDisabled(0));
  }
}
