package com.app.ide.plugin.ui;

import com.app.ide.plugin.ui.survey.SurveyModel;
import com.intellij.openapi.ui.DialogWrapper;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** Non-modal licence dialog over a survey model: shows the product it is about. */
class LoginDialog extends DialogWrapper {
    private final SurveyModel model;
    private final DataSource dataSource;

    LoginDialog(SurveyModel model, DataSource dataSource) {
        super(true);
        this.model = model;
        this.dataSource = dataSource;
        init();
    }

    @Override
    protected JComponent createCenterPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JLabel(String.valueOf(model.getProduct())), BorderLayout.NORTH);
        return panel;
    }
}
