package com.tool.ide.plugin.ui.panels;

import com.S.v.S.v.survey.Container;
import com.S.v.S.v.survey.LoginBase;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.util.Disposer;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A page of the licence dialog over a view model: its title, its content built by buildPanel, and
 * the common buttons and sections. deadline is the page's lifetime; listeners tied to it end with
 * the page.
 */
abstract class BasePanel<T extends LoginBase> extends JPanel {
    protected final T model;
    protected final String title;
    protected final Disposable deadline = Disposer.newDisposable();

    BasePanel(T model, String title) {
        super(new BorderLayout());
        this.model = model;
        this.title = title;
    }

    abstract JPanel buildPanel(long key);

    /** Builds the content once and shows it. */
    void showContent(long key) {
        removeAll();
        add(buildPanel(key), BorderLayout.CENTER);
        revalidate();
    }

    JButton createButton(String text, long key, char keyLow, Runnable action) {
        JButton button = new JButton(text);
        button.addActionListener(e -> action.run());
        return button;
    }

    /** Component shown beside the main button (empty here). */
    JComponent createSideComponent(long key) {
        return new JPanel();
    }

    /** A titled section around the content. */
    JComponent createContainer(Container source, JPanel content, long key, String sectionTitle, String comment, boolean collapsed) {
        JPanel section = new JPanel(new BorderLayout());
        section.add(new JLabel(sectionTitle), BorderLayout.NORTH);
        section.add(content, BorderLayout.CENTER);
        if (comment != null) {
            section.add(new JLabel(comment), BorderLayout.SOUTH);
        }
        content.setVisible(!collapsed);
        return section;
    }

    /** Gives a settings control the page's spacing. */
    void addSettingsProperties(Component component) {
        if (component instanceof JComponent) {
            ((JComponent) component).setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
        }
    }
}
