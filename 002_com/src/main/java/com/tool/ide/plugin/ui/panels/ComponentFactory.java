package com.tool.ide.plugin.ui.panels;

import com.S.v.S.v.survey.LoginStateModel;
import com.intellij.openapi.Disposable;
import com.intellij.ui.components.JBPanel;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;

/** Makes the parts the licence dialog's pages are built of. */
final class ComponentFactory {
    private ComponentFactory() {
    }

    static JBPanel<?> createPanel() {
        return new JBPanel<>();
    }

    static JBPanel<?> createPanel(LayoutManager layout) {
        return new JBPanel<>(layout);
    }

    /** The main button with the side component after it. */
    static JComponent createButtonBar(long key, char keyLow, JButton button, JComponent side) {
        JBPanel<?> bar = new JBPanel<>(new FlowLayout(FlowLayout.LEADING, 0, 0));
        bar.add(button);
        bar.add(side);
        return bar;
    }

    /** The account card: content above the controls; its listeners end with the page's lifetime. */
    static LoginCardPanel createLoginCardPanel(Disposable lifetime, LoginStateModel model, JBPanel<?> content, long key,
                                               JComponent controls, Object header, char keyLow, Object footer, boolean compact) {
        return new LoginCardPanel(content, controls);
    }

    static JCheckBox createCheckBox(String text) {
        JCheckBox box = new JCheckBox(text);
        box.setOpaque(false);
        return box;
    }

    /** A read-only HTML text in the given font. */
    static JEditorPane createHtmlPane(String html, long key, Font font) {
        JEditorPane pane = new JEditorPane("text/html", html);
        pane.setEditable(false);
        pane.setOpaque(false);
        pane.putClientProperty(JEditorPane.HONOR_DISPLAY_PROPERTIES, Boolean.TRUE);
        pane.setFont(font);
        return pane;
    }

    static void makeTransparent(JComponent component) {
        component.setOpaque(false);
    }

    /** A button that looks like a link (the help link of a page). */
    static JButton createSecondaryLinkButton(long key) {
        JButton button = new JButton("?");
        button.setBorderPainted(false);
        button.setContentAreaFilled(false);
        button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        return button;
    }

    /** The components side by side, left-aligned. */
    static JComponent createComponentRow(long key, char keyLow, JComponent... components) {
        JBPanel<?> row = new JBPanel<>(new FlowLayout(FlowLayout.LEADING, 4, 0));
        row.setBorder(BorderFactory.createEmptyBorder());
        for (JComponent component : components) {
            if (component != null) {
                row.add(component);
            }
        }
        return row;
    }
}
