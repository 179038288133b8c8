package com.app.ide.plugin.ui;

import com.app.ide.plugin.ui.survey.SurveyView;
import com.intellij.openapi.ui.DialogWrapper;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/** Modal licence dialog over a survey view: lists the products the view covers. */
class ModalDialog extends DialogWrapper {
    private final SurveyView view;
    private final DataSource dataSource;

    ModalDialog(SurveyView view, long key, char keyLow, DataSource dataSource) {
        super(true);
        this.view = view;
        this.dataSource = dataSource;
        init();
    }

    @Override
    protected JComponent createCenterPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JScrollPane(new JList<>(view.getProducts().toArray())), BorderLayout.CENTER);
        return panel;
    }
}
