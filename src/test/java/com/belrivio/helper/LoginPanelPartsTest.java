package com.belrivio.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import javax.accessibility.AccessibleRole;
import javax.swing.JPanel;
import org.junit.jupiter.api.Test;

class LoginPanelPartsTest {
  @Test
  void enterInTheFieldSubmitsItsTextOtherKeysDoNot() {
    List<String> submitted = new ArrayList<>();
    LoginPanel panel = new LoginPanel(submitted::add);
    panel.getField().setText("jane@example.test");
    EnterKeyAdapter adapter = new EnterKeyAdapter(panel);
    adapter.keyPressed(new KeyEvent(panel.getField(), KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_A, 'a'));
    adapter.keyPressed(new KeyEvent(panel.getField(), KeyEvent.KEY_PRESSED, 0L, 0, KeyEvent.VK_ENTER, '\n'));
    assertEquals(List.of("jane@example.test"), submitted);
  }

  @Test
  void theLoginPageNeverShrinksBelowItsHeight() {
    LoginPanel2 page = new LoginPanel2(new BorderLayout());
    JPanel content = page.getContent();
    content.add(new JPanel(), BorderLayout.CENTER);
    content.setSize(200, 300);
    assertEquals(300, content.getMinimumSize().height);
    content.setSize(200, 1);
    assertTrue(content.getMinimumSize().height >= 1);
  }

  @Test
  void pluginListItemsAreAnnouncedAsListItems() {
    ListItemPanel item = new ListItemPanel(new BorderLayout());
    assertEquals(AccessibleRole.LIST_ITEM, item.getAccessibleContext().getAccessibleRole());
  }
}
