package com.intellij.ide.plugininfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.openapi.extensions.PluginId;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.jupiter.api.Test;

class PluginInfoTest {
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
